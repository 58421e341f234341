// Stand-in for Google Mobile Ads: response info of a loaded ad (never loaded here).
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
}
