// Stand-in for Google Mobile Ads: the mediation adapter that served an ad.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceName() { return ""; }
}
