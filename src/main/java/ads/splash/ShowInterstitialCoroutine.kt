/*
 * Acts only on the Ready state. It stores a loading dialog in SplashHolder, waits adTimeoutMillis,
 * then asks the splash interstitial to show with a callback built from context and listener.
 */
package ads.splash

import android.app.Activity
import android.content.Context
import app.ads.InterstitialAdCallback
import app.ads.AdState
import loading.LoadingDialogs
import app.ads2.AdEventHandler
import holder.SplashHolder
import kotlinx.coroutines.delay

class ShowInterstitialCoroutine(
    private val activity: Activity,
    private val listener: AdEventHandler,
    private val context: Context,
) {
    /**
     * Implements the (AdState) -> Unit: shows the interstitial once it is ready
     */
    suspend fun run(adState: AdState) {
        if (adState != AdState.Ready) return
        SplashHolder.loadingDialog = LoadingDialogs.createLoadingDialog(activity)
        // A new state during this wait cancels the show, but the stored dialog stays.
        delay(SplashHolder.adTimeoutMillis)
        SplashHolder.splashInters?.showAds(
            activity, false,
            false, InterstitialAdCallback(context, listener)
        )
    }
}
