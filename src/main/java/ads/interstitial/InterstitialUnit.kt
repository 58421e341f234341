/*
 * Loads one interstitial through the Google Mobile Ads SDK and turns its callback into a
 * suspending result. requestAd moves to the main thread, starts InterstitialAd.load and suspends
 * until the load callback answers. AdUnit.loadAd sets the state to Loading and hands this unit to
 * AppOpenAdLoader, which calls requestAd.
 */
package ads.interstitial

import adcore.AdListener2
import ads.AdUnit
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** An interstitial ad unit; [ad] holds the loaded InterstitialAd. */
class InterstitialUnit(adUnitId: String, name: String) : AdUnit(adUnitId, name) {
    override val logTag = "ads_IntersAdUnit"

    override suspend fun requestAd(context: Context, listener: AdListener2?): Any? = withContext(Dispatchers.Main) {
        // Success resumes with the ad and failure with null, so the caller reads null as a failed
        // load. The listener hears of either result before the resume.
        suspendCancellableCoroutine<InterstitialAd?> { continuation ->
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    listener?.onAdLoaded(adUnitId)
                    continuation.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener?.onAdFailedToLoad(adUnitId, error)
                    continuation.resume(null)
                }
            })
        }
    }
}
