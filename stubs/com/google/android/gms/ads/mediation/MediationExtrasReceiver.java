// Stand-in for Google Mobile Ads: marker of mediation adapters that take extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
