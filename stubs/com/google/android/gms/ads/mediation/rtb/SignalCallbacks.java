// Compile-only stand-in for Google Mobile Ads' SignalCallbacks: reached by no job.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
