/*
 * Receives ad events and reacts according to which constructor built it. Built with an AdPool and
 * an Activity (mode 0), it stamps the show time on show and on dismissal. It also logs clicks and
 * impressions under the pool's name, and asks the pool to load again after each impression. Built
 * with an AdEventHandler (mode 1), it drives the splash screen's shared state in SplashHolder: its
 * loading dialog, jobs, failure flag and result flow. It also forwards dismissal, close and both
 * kinds of failure to the handler.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import adcore.AdListener2
import holder.SplashHolder
import app.ads.globals.AdResult
import app.ads.loader.AdShowTask
import ads.timer.AdShowTimer
import app.ads2.AdEventHandler
import ads.BaseAds
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * Mode 0 reports events of an [AdPool]; mode 1 forwards events to an [AdEventHandler].
 */
class InterstitialAdCallback : AdListener2 {

    constructor(adPool: AdPool, context: Activity) : super() {
        mode = 0
        owner = adPool
        this.context = context
    }

    private fun resetState() {}

    private fun reportPaid(adValue: AdValue, responseInfo: ResponseInfo) {}

    private fun reportHandlerPaid(adValue: AdValue, responseInfo: ResponseInfo) {}

    val mode: Int
    /**
     * Holds an AdPool in mode 0 and an AdEventHandler in mode 1; each branch casts it to the type
     * its mode expects.
     */
    val owner: Any
    /**
     * In mode 0 this is the Activity given at construction, and the impression handler passes it
     * to the pool's loadAds.
     */
    val context: Context

    /**
     * Mode 0 records the show time in AdShowTimer.lastShowTime. Mode 1 dismisses the
     * splash loading dialog 1000 ms later and cancels the load and watchdog jobs, if they are set.
     */
    override fun onAdShown(adUnitId: String) {
        when (mode) {
            0 -> {
                Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                AdShowTimer.lastShowTime = System.currentTimeMillis()
            }
            else -> {
                // The dialog is closed one second later on the main looper, and any exception from
                // dismiss is printed instead of thrown; both jobs are cancelled at once.
                Handler(Looper.getMainLooper()).postDelayed({ try { SplashHolder.loadingDialog?.dismiss() } catch (e: Exception) { e.printStackTrace() } }, 1000L)
                SplashHolder.loadJob?.cancel()
                SplashHolder.showJob?.cancel()
            }
        }
    }

    override fun onAdDismissed(adUnitId: String) {
        when (mode) {
            0 -> {
                Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
                AdShowTimer.lastShowTime = System.currentTimeMillis()
            }
            else -> {
                try {
                    Log.e("@@@XXX", "adShown loadingDialog = " + SplashHolder.loadingDialog)
                    SplashHolder.loadingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The next show task is launched on the splash scope after the dialog is closed
                // and before the handler hears of the dismissal.
                SplashHolder.scope.launch { AdShowTask(1)() }
                (owner as AdEventHandler).onAdDismissed(adUnitId)
            }
        }
    }

    override fun onAdClicked(adUnitId: String) {
        when (mode) {
            0 -> BaseAds.logEvent((owner as AdPool).poolName + "_clicked")
            else -> {}
        }
    }

    override fun onAdFailedToLoad(adUnitId: String, error: AdError) {
        when (mode) {
            0 -> {}
            else -> {
                // The failure flag is set before the handler is called, so any code the handler
                // runs sees the failed state.
                SplashHolder.adFailed = true
                (owner as AdEventHandler).onAdFailedToLoad(adUnitId, error)
            }
        }
    }

    override fun onAdFailedToShow(adUnitId: String, error: AdError?) {
        when (mode) {
            0 -> {}
            else -> {
                SplashHolder.adFailed = true
                (owner as AdEventHandler).onAdFailedToShow(adUnitId, error)
                // The result flow is set to FAIL only after the handler returns, and the dialog is
                // closed after that.
                SplashHolder.resultFlow.value = AdResult.FAIL
                try {
                    SplashHolder.loadingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onAdImpression(adUnitId: String) {
        when (mode) {
            0 -> {
                val adPool = owner as AdPool
                BaseAds.logEvent(adPool.poolName + "_impression")
                // Reloading right after an impression refills the pool; the pool ignores the call
                // while it is disabled or its status is Loading or Ready.
                adPool.loadAds(context, listener = null)
            }
            else -> {}
        }
    }

    override fun onAdClosed() {
        when (mode) {
            0 -> {}
            else -> (owner as AdEventHandler).onAdClosed()
        }
    }

    override fun onPaidEvent(adValue: AdValue?, responseInfo: ResponseInfo?) {
    }

    constructor(context: Context, handler: AdEventHandler) : super() {
        mode = 1
        owner = handler
        this.context = context
    }
}
