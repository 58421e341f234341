/*
 * Holds a set of interstitial units and coordinates loading and showing them on a coroutine scope
 * built from Dispatchers.Main and a SupervisorJob. loadAds starts a load unless the pool is
 * disabled, loading or ready. showAds passes a chain of gates (enabled, optional safety gates,
 * pool ready, cross-pool interval) and then launches showAdInternal with the first ready unit.
 * showAdInternal may hold a loading dialog for timeoutMillis, then shows the ad through
 * InterstitialSafeCallback, which dismisses that dialog, stamps AdShowTimer and can reload. The
 * pool's loadingDialog field is the state the two share.
 */
package ads.interstitial

import adcore.AdListener2
import adcore.AdLoadUtil
import app.ads.AdState
import ads.AdUnit
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.FullScreenAdCallback
import app.ads.loader.AdPoolLoader
import ads.timer.AdShowTimer
import kotlinx.coroutines.SupervisorJob
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.PaidEventListener
import loading.LoadingDialogs
import safety.SecondaryShowGate
import safety.ShowGate
import app.ads.safety.InterstitialSafety

// The bits of flags select the default values of the optional settings
class InterstitialAdPool(units: Array<InterstitialUnit>, val alias: String, isEnabled: Boolean, timeoutMillis: Long, flags: Int) :
    AdLoadUtil(
        units.copyOf(),
        isEnabled,
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    ) {
    /**
     * Fixed at 2 in init, so loadAds hands the work to AdPoolLoader.
     */
    val strategy: Int
    val checkSafeWhenShow: Boolean
    val timeoutMillis: Long
    var loadingText: String
    val showLoadingDialog: Boolean
    val disableCrossIntervalWithOthers: Boolean
    val logTag = "ads_IntersAdPool"
    /**
     * Written by showAdInternal and dismissed by InterstitialSafeCallback when the ad shows or
     * fails to show.
     */
    var loadingDialog: Dialog? = null

    init {
        this.strategy = 2
        this.checkSafeWhenShow = (flags and 8) != 0
        // Example: flags 0x28 sets checkSafeWhenShow (bit 0x08) and forces timeoutMillis to -1
        // (bit 0x20), which skips the loading-dialog wait in showAdInternal; bit 0x100 is clear
        // there, so disableCrossIntervalWithOthers is true.
        this.timeoutMillis = if ((flags and 0x20) != 0) -1L else timeoutMillis
        this.loadingText = ""
        this.showLoadingDialog = false
        // Inverted: the interval check in showAds and the timer stamping in
        // InterstitialSafeCallback run only when bit 0x100 is set.
        this.disableCrossIntervalWithOthers = (flags and 0x100) == 0
    }

    /**
     * Returns the first unit in array order whose isReady is true. When there is none, it can
     * start a reload with expiredDuration 30000 and maxParallel 2, but it still returns null for
     * this call because loading is asynchronous.
     */
    override fun acquireAd(context: Context, forceReloadIfNeeded: Boolean): AdUnit? {
        val readyUnit = units.firstOrNull { it.isReady }
        if (readyUnit != null) {
            return readyUnit
        }
        if (forceReloadIfNeeded) {
            loadAds(context, 30000L, 2, null)
        }
        return null
    }

    override fun loadAds(context: Context, expiredDuration: Long, maxParallel: Int, callback: AdListener2?) {
        if (!enable) {
            return
        }
        // A pool that is already Loading or Ready is left alone, so repeated calls do not start
        // overlapping loads.
        val currentStatus = status
        if (currentStatus == AdState.Loading || status == AdState.Ready) {
            Log.i(logTag, "loadAds: $alias is already loading or ready: status=$status")
            return
        }
        Log.i(logTag, "loadAds: $alias")
        // 1 loads every unit at once, 2 loads the units one after another
        when (strategy) {
            1 -> {
                Log.i(logTag, "loadAdInParallel strategy")
                for (unit in units) {
                    val interUnit = unit as InterstitialUnit
                    // Each unit loads in its own child coroutine, and the SupervisorJob keeps one
                    // failing child from cancelling the others.
                    scope.launch { interUnit.loadAd(context, expiredDuration, maxParallel, callback) }
                }
            }
            2 -> {
                Log.i(logTag, "loadAdInAlternative strategy")
                // AdPoolLoader receives the pool itself and is invoked as a function inside the
                // coroutine.
                scope.launch { AdPoolLoader(this@InterstitialAdPool, context, expiredDuration, maxParallel, callback)() }
            }
        }
    }

    fun showAds(activity: Activity, forceReloadIfNeeded: Boolean, loadIfNotReady: Boolean, callback: AdListener2) {
        val activityRef = WeakReference(activity)
        Log.d(logTag, "showAds pool: $alias")
        // Each early exit calls onAdReleased and then onAdImpression on the caller's listener
        // directly, not through InterstitialSafeCallback, so no show time is recorded. The id is
        // empty because no unit has been picked yet.
        if (!enable) {
            Log.e(logTag, "showAds: pool $alias disabled")
            callback.onAdReleased()
            callback.onAdImpression("")
            return
        }
        Log.i(logTag, "shouldCheckSafeWhenShow = $checkSafeWhenShow, SplashSafeForOthers = ${InterstitialSafety.safeForOtherInters}")
        // Applies only when checkSafeWhenShow is set. Then all three external gates must be open,
        // and any one that is closed blocks the show.
        if (checkSafeWhenShow && (!InterstitialSafety.safeForOtherInters || !ShowGate.open || !SecondaryShowGate.open)) {
            Log.e(logTag, "showAds: pool $alias not safe for other inters")
            callback.onAdReleased()
            callback.onAdImpression("")
            return
        }
        // Pool status is checked before acquireAd, so a pool that is not ready never reaches the
        // reload that acquireAd can start.
        if (status != AdState.Ready) {
            Log.e(logTag, "showAds: pool $alias not ready, status = $status")
            callback.onAdReleased()
            callback.onAdImpression("")
            return
        }
        // If the activity is gone or acquireAd finds no ready unit, the method returns without
        // calling any callback. loadIfNotReady becomes acquireAd's reload switch.
        activityRef.get()?.let { activity ->
            (acquireAd(activity, loadIfNotReady) as InterstitialUnit?)?.let { ad ->
                Log.i(logTag, "disableCrossIntervalWithOthers = $disableCrossIntervalWithOthers, safeForShowOthers = ${!(System.currentTimeMillis() - AdShowTimer.lastShowTime > AdShowTimer.interval)}")
                // Example: with interval 30000 and the last show 20000 ms ago, 20000 <= 30000
                // blocks this show; at 30001 ms it proceeds. The blocked path reports the unit's
                // id, unlike the earlier exits.
                if (!disableCrossIntervalWithOthers && System.currentTimeMillis() - AdShowTimer.lastShowTime <= AdShowTimer.interval) {
                    Log.e(logTag, "showAd Pool: ${ad.name} not enough time")
                    callback.onAdReleased()
                    callback.onAdImpression(ad.adUnitId)
                    return
                }
                // Runs on the main dispatcher because showAdInternal builds views and calls
                // InterstitialAd.show.
                scope.launch(Dispatchers.Main) { showAdInternal(this@InterstitialAdPool, activity, ad, forceReloadIfNeeded, callback) }
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun showAdInternal(pool: InterstitialAdPool, activity: Activity, interAd: InterstitialUnit, forceReload: Boolean, callback: AdListener2): Unit {
            // A zero or negative timeout, including the -1 forced by flag 0x20, skips both the
            // dialog and the wait.
            if (pool.timeoutMillis > 0L) {
                // Stored on the pool so InterstitialSafeCallback can dismiss it later.
                pool.loadingDialog = if (pool.loadingText.isEmpty()) LoadingDialogs.createLoadingDialog(activity) else LoadingDialogs.createLoadingDialogWithText(activity, pool.loadingText)
                // Runs only when showLoadingDialog is true. After one second, the dialog content
                // is replaced by a centered white text view.
                if (pool.showLoadingDialog) {
                    delay(1000L)
                    val dialog = pool.loadingDialog
                    // R.string.ads_coming_next2
                    val message = activity.getString(2132017181)
                    dialog?.let {
                        it.setContentView(LinearLayout(activity).apply {
                            orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER; setBackgroundColor(Color.TRANSPARENT)
                            val text = TextView(activity)
                            text.text = message
                            text.setTextColor(Color.WHITE)
                            text.textSize = 24f
                            text.gravity = Gravity.CENTER
                            text.setPadding(20, 20, 20, 20)
                            addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        })
                    }
                }
                // The ad is shown only after this full wait, and the dialog stays up until the
                // callback dismisses it.
                delay(pool.timeoutMillis)
            }
            // Every outcome below goes through this wrapper, so a failure dismisses the loading
            // dialog and a successful show stamps the show time.
            val safeCallback = InterstitialSafeCallback(pool, callback, forceReload, activity)
            val adUnitId = interAd.adUnitId
            val adName = interAd.name
            Log.d("ads_IntersAdUnit", "showAd: $adName")
            // Dispatches on the state's ordinal. An ordinal outside 0 to 4 matches no branch, and
            // no callback fires.
            when (interAd.state.value.ordinal) {
                0, 1 -> {
                    Log.e("ads_IntersAdUnit", "showAd: ads_IntersAdUnit $adName not ready")
                    // The unit is released first, then reported as failed to show with code -1;
                    // the wrapper's failure path dismisses the loading dialog.
                    safeCallback.onAdReleased()
                    safeCallback.onAdFailedToShow(adUnitId, AdError(-1, "$adName not ready", ""))
                }
                // Listeners are attached before show so that paid and full-screen events reach
                // safeCallback.
                2 -> (interAd.ad as InterstitialAd?)?.let {
                    it.setOnPaidEventListener(PaidEventListener(interAd, it, safeCallback, 10))
                    it.fullScreenContentCallback = FullScreenAdCallback(safeCallback, interAd, 2)
                    it.show(activity)
                } ?: run {
                    Log.i("@@@XXX", "ads_IntersAdUnit interAd null")
                    safeCallback.onAdReleased()
                    safeCallback.onAdFailedToShow(adUnitId, AdError(-1, "interAd null", ""))
                }
                3 -> {
                    Log.e("ads_IntersAdUnit", "showAd: ads_IntersAdUnit $adName failed to load")
                    safeCallback.onAdReleased()
                    safeCallback.onAdFailedToShow(adUnitId, AdError(-1, "$adName failed to load", ""))
                }
                4 -> {
                    Log.e("ads_IntersAdUnit", "showAd: ads_IntersAdUnit $adName already shown")
                    safeCallback.onAdReleased()
                    safeCallback.onAdFailedToShow(adUnitId, AdError(-1, "$adName already shown", ""))
                }
            }
        }
    }
}
