// Compile-only stand-in for Google Mobile Ads' MediationInterstitialAdapter: reached by no job.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
