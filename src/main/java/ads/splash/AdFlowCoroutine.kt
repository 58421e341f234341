/*
 * Runs one of five suspend bodies chosen by index, casting the untyped target and receiver to the
 * types that case needs, so a mismatched combination fails with ClassCastException. Case 0 runs an
 * IO task off the main thread and stores its boolean in a shared Ref. Case 1 restarts the splash
 * timeout each time the owner is started. Case 2 starts loading a native unit. The last two cases
 * react to each ad state of a fullscreen activity's pool: they fill the activity's nativeAd once,
 * then run its UI step on Main.
 */
package ads.splash

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import background.IoTaskCoroutine
import com.ameno.ads.native_full.NativeFullscreen2Activity
import com.ameno.ads.native_full.NativeFullscreenMultipleActivity
import app.ads.AdState
import app.ads2.AdEventHandler
import fullscreen.FullscreenUiCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.nativead.NativeAdUnit
import nativefull.NativeFullscreenRegistry

class AdFlowCoroutine(
    private val index: Int,
    private val target: Any?,
    private val receiver: Any? = null
) {
    /**
     * Body of the suspend lambda; [input] is the coroutine scope for cases 0 to 2
     * and the current ad state for the fullscreen activities.
     */
    suspend fun run(input: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as Ref.BooleanRef
                // The Ref lets the enclosing lambda read the result after this suspends; element
                // is only written once the IO work returns.
                result.element = withContext(Dispatchers.IO) { IoTaskCoroutine(2, receiver as Context).run() }
            }

            1 -> {
                val lifecycleOwner = receiver as LifecycleOwner
                val adEventHandler = target as AdEventHandler
                // This suspends until the owner is destroyed, and a fresh timeout body starts on
                // every return to STARTED, so its delay starts again from the full length after
                // each stop.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AdTimeoutCoroutine(0, adEventHandler).run(this)
                }
            }

            2 -> {
                val nativeAdUnit = receiver as NativeAdUnit
                val context = target as Context
                nativeAdUnit.loadAd(context, 25000L, 2, null)
            }

            3 -> {
                val activity1 = target as NativeFullscreen2Activity
                val adState = input as AdState
                // Create the native unit once the ad is ready
                if (adState == AdState.Ready && activity1.nativeAd == null) {
                    // If no pool exists for adKey, this assigns null and nativeAd stays unset, so
                    // the next Ready emission tries again.
                    activity1.nativeAd =
                        NativeFullscreenRegistry.pools[activity1.adKey]?.acquireAd(activity1, true) as NativeAdUnit?
                }
                // Called from collectLatest, so a newer state cancels this Main call if it is
                // still running.
                if (adState != AdState.Shown) {
                    withContext(Dispatchers.Main) { FullscreenUiCoroutine(activity1, 0).run() }
                }
            }

            else -> {
                val activity3 = target as NativeFullscreenMultipleActivity
                val adState = input as AdState
                // Create the native unit once the ad is ready
                if (adState == AdState.Ready && activity3.nativeAd == null) {
                    activity3.nativeAd =
                        NativeFullscreenRegistry.pools[activity3.adKey]?.acquireAd(activity3, true) as NativeAdUnit?
                }
                if (adState != AdState.Shown) {
                    withContext(Dispatchers.Main) { FullscreenUiCoroutine(activity3, 2).run() }
                }
            }
        }
    }
}
