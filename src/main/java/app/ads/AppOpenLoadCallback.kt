/*
 * Turns the two outcomes of an app-open ad load into the result of a suspended coroutine. A loaded
 * ad resumes the continuation with that ad, and a failure resumes it with null after telling the
 * optional listener.
 */
package app.ads

import android.util.Log
import adcore.AdListener2
import app.ads.AppOpenAdUnit
import listeners.PaidEventListener
import ads.BaseAds
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(adUnit: AppOpenAdUnit, privateListener: AdListener2?, continuation: CancellableContinuation<AppOpenAd?>) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(p0: AppOpenAd) {
        super.onAdLoaded(p0)
        // The paid-event listener is attached before the continuation resumes, so it is in place
        // when the waiting code gets the ad.
        p0.setOnPaidEventListener(PaidEventListener(privateListener, p0, adUnit, 2))

        BaseAds.logEvent(adUnit.poolName + "_loaded")

        continuation.resumeWith(Result.success(p0))
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        Log.e(adUnit.name, "loadAd: " + adUnit.poolName + " onAdFailedToLoad: " + p0.message)
        super.onAdFailedToLoad(p0)
        privateListener?.onAdFailedToLoad(adUnit.adUnitId, p0)
        // A failure is passed on as a null success rather than an exception, so the awaiting code
        // must check for null.
        continuation.resumeWith(Result.success(null))
    }

    val adUnit: AppOpenAdUnit
    val continuation: CancellableContinuation<AppOpenAd?>
    val privateListener: AdListener2?

    init {
        this.adUnit = adUnit
        this.privateListener = privateListener
        this.continuation = continuation
    }
}
