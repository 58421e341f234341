package app.ads

import android.util.Log
import adcore.AdListener2 as AdListener
import app.ads.AppOpenAdUnit as InterstitialUnit
import listeners.PaidEventListener as PaidEventHandler
import ads.BaseAds as AnalyticsLogger
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The continuation is resumed once per load: with the ad on success, or with null on failure. The
 * awaiting coroutine therefore never receives an exception from a failed load.
 */
class AppOpenLoadCallback(adUnit: InterstitialUnit, privateListener: AdListener?, continuation: CancellableContinuation<AppOpenAd?>) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(p0: AppOpenAd) {
        super.onAdLoaded(p0)
        // The paid-event handler is attached before the ad is handed to the continuation, so it is
        // in place before any caller can show the ad.
        p0.setOnPaidEventListener(PaidEventHandler(privateListener, p0, adUnit, 2))

        AnalyticsLogger.logEvent(adUnit.poolName + "_loaded")

        continuation.resumeWith(Result.success(p0))
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        Log.e(adUnit.name, "loadAd: " + adUnit.poolName + " onAdFailedToLoad: " + p0.message)
        super.onAdFailedToLoad(p0)
        privateListener?.onAdFailedToLoad(adUnit.adUnitId, p0)
        // Failure resumes with null after the listener is told, not with an exception.
        continuation.resumeWith(Result.success(null))
    }

    val adUnit: InterstitialUnit
    val continuation: CancellableContinuation<AppOpenAd?>
    val privateListener: AdListener?

    init {
        this.adUnit = adUnit
        this.privateListener = privateListener
        this.continuation = continuation
    }
}
