/*
 * Either waits out the splash timeout and ends the splash flow, or forwards every ad state of a
 * fullscreen activity's pool to the matching AdFlowCoroutine case. Index 0 pairs with
 * AdFlowCoroutine case 1, and indexes 1 and above pair with AdFlowCoroutine cases 3 and 4.
 */
package ads.splash

import android.util.Log
import com.ameno.ads.native_full.NativeFullscreen2Activity
import com.ameno.ads.native_full.NativeFullscreenMultipleActivity
import app.ads2.AdEventHandler
import holder.SplashHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import nativefull.NativeFullscreenRegistry

class AdTimeoutCoroutine(
    private val index: Int,
    private val target: Any?
) {
    /**
     * Implements the CoroutineScope.() -> Unit
     */
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val listener = target as AdEventHandler
                delay(SplashHolder.timeoutMillis)
                Log.d("ads_SplashIntersAds", "Ads loading took too long, skipping")
                // Reached only if the delay finished uncancelled; leaving STARTED first cancels
                // the delay, and none of these steps run.
                SplashHolder.loadJob?.cancel()
                SplashHolder.showJob?.cancel()
                SplashHolder.isDone = true
                // onAdClosed runs before onAdDismissed, and the dismissal is given an empty
                // string.
                listener.onAdClosed()
                listener.onAdDismissed("")
            }

            1 -> {
                val activity = target as NativeFullscreen2Activity
                // With no pool or no state, the call returns at once and nothing is collected.
                NativeFullscreenRegistry.pools[activity.adKey]?.state?.collectLatest { adState ->
                    AdFlowCoroutine(3, activity).run(adState)
                }
            }

            else -> {
                val activity = target as NativeFullscreenMultipleActivity
                NativeFullscreenRegistry.pools[activity.adKey]?.state?.collectLatest { adState ->
                    AdFlowCoroutine(4, activity).run(adState)
                }
            }
        }
    }
}
