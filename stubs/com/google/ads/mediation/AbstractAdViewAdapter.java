// Compile-only stand-in for Google Mobile Ads' AbstractAdViewAdapter: reached by no job.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
