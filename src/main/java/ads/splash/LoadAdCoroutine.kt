/*
 * Forwards each state of the splash interstitial to ShowInterstitialCoroutine until the flow ends
 * or the scope is cancelled.
 */
package ads.splash

import android.app.Activity
import android.content.Context
import app.ads2.AdEventHandler
import holder.SplashHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadAdCoroutine(
    private val activity: Activity,
    private val listener: AdEventHandler,
    private val context: Context
) {
    /**
     * Implements the CoroutineScope.() -> Unit
     */
    suspend fun run(scope: CoroutineScope) {
        // collectLatest cancels a pending show when a newer state arrives.
        SplashHolder.splashInters?.state?.collectLatest { adState ->
            ShowInterstitialCoroutine(activity, listener, context).run(adState)
        }
    }
}
