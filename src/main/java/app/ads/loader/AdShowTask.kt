/*
 * Runs one of two delayed ad actions chosen by kind. Kind 0 waits 200 ms, then passes a chain of
 * guards: a live activity, a pool that is present and enabled, an elapsed show interval, a Ready
 * pool, and an acquired unit in the ready state. Only then does it attach a full-screen callback
 * and show the app-open ad; each failed guard logs its reason and returns. Any other kind waits
 * the shared delay and then sets the shared flag that lets other interstitials show.
 */
package app.ads.loader

import android.app.Activity
import android.util.Log
import app.ads.AppOpenAdUnit
import app.ads.AdsInitializer
import app.ads.FullScreenAdCallback
import app.ads.InterstitialAdCallback
import ads.timer.AdShowTimer
import app.ads.AdState
import app.ads.safety.InterstitialSafety
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.delay

/**
 * Kind 0 shows the current app-open ad from the pool on the visible activity;
 * any other kind waits before marking other interstitials as safe to show.
 */
class AdShowTask(private val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                delay(200)
                if (AdsInitializer.activity.get() == null) return
                val activity = AdsInitializer.activity.get()!! as Activity
                val pool = AdsInitializer.pool ?: return
                val tag = pool.TAG
                val name = pool.poolName
                Log.d(tag, "showAds pool: $name")
                if (!pool.enable) {
                    Log.e(tag, "showAds: pool $name disabled")
                    return
                }
                // A show within the shared interval of the last one, inclusive, is skipped.
                if (System.currentTimeMillis() - AdShowTimer.lastShowTime <= AdShowTimer.interval) {
                    Log.e(tag, "showAd Pool: $name not enough time")
                    return
                }
                val state = pool.status
                if (state != AdState.Ready) {
                    Log.e(tag, "showAds: pool $name not ready")
                    return
                }
                val unit = pool.acquireAd(activity, false) as AppOpenAdUnit? ?: return
                val callback = InterstitialAdCallback(pool, activity)
                val tag2 = unit.logTag
                val request = unit.request
                val status = unit.state
                Log.d(tag2, "showAd: $request - status: ${status.value}")
                // Only ordinal 2 falls through to the show; ordinals 0, 1, 3 and 4 log their
                // reason, and any other ordinal returns without logging.
                when (status.value.ordinal) {
                    0, 1 -> {
                        Log.e(tag2, "showAd: $request not ready")
                        return
                    }
                    2 -> {}
                    3 -> {
                        Log.e(tag2, "showAd: $request failed to load")
                        return
                    }
                    4 -> {
                        Log.e(tag2, "showAd: $request already shown")
                        return
                    }
                    else -> return
                }
                val ad = unit.ad as AppOpenAd? ?: return
                // The callback is set before show so that the full-screen events of this display
                // reach it.
                ad.fullScreenContentCallback = FullScreenAdCallback(callback, unit, 0)
                ad.show(activity)
            }
            else -> {
                Log.e("@@@XXX", "delay ${InterstitialSafety.delayMillis} ms, safeForOtherInters = " + InterstitialSafety.safeForOtherInters)
                delay(InterstitialSafety.delayMillis)
                // The flag is set only after the full delay; cancelling the coroutine during the
                // delay leaves it unchanged.
                InterstitialSafety.safeForOtherInters = true
                Log.e("@@@XXX", "Finish delay" + "safeForOtherInters = " + InterstitialSafety.safeForOtherInters)
            }
        }
    }
}
