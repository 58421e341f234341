/*
 * Index 0 starts loading the splash interstitial and reports to the given handler. Any other index
 * initializes MobileAds. The scope parameter is not used.
 */
package ads.splash

import android.content.Context
import com.google.android.gms.ads.MobileAds
import app.ads2.AdEventHandler
import holder.SplashHolder
import kotlinx.coroutines.CoroutineScope
import app.ui.SplashInitListener
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

class AdsInitCoroutine(
    private val index: Int,
    private val context: Context,
    private val argument: Any?
) {
    /**
     * Implements the CoroutineScope.() -> Unit
     */
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // If splashInters is null, nothing loads and the handler gets no callback.
                SplashHolder.splashInters?.loadAds(context, 25000L, 2, argument as AdEventHandler)
            }

            else -> {
                // context must be a SplashActivity and argument a SplashInitListener, or the casts
                // throw.
                MobileAds.initialize(context as SplashActivity, argument as SplashInitListener)
            }
        }
    }
}
