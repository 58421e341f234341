/*
 * Runs one of three splash ad steps chosen by kind: kind 0 sets up the whole splash ad flow, kind
 * 1 preloads the second language native pool, and any other kind preloads AdsInitializer's pool
 * when one exists. Kind 0 fills shared state in NativeFullscreenRegistry, SplashHolder and
 * InterstitialSafety from preferences. It then checks the network synchronously and launches the
 * coroutines that do the loading and showing, all reporting through one AdEventHandler.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import adcore.AdLoadUtil
import app.ads.AdsInitializer
import app.ads.safety.InterstitialSafety
import app.ads2.AdEventHandler
import app.ads2.NativeAdPools
import com.ameno.ads.native_full.NativeFullscreenConfig
import ads.interstitial.InterstitialAdPool
import ads.interstitial.InterstitialUnit
import ads.splash.AdFlowCoroutine
import ads.splash.AdsInitCoroutine
import ads.splash.LifecycleAdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nativefull.NativeFullscreenRegistry
import prefs.PreferenceHolder
import holder.SplashHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity
import kotlin.jvm.internal.Ref

class SplashTask(
    val activity: SplashActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Đăng ký native fullscreen OB1 & OB2
                val ob1Pool = NativeAdPools.nativeFullOb1Pool
                // Defaults apply when a preference is absent: enabled is true and auto-skip is
                // 5000 ms; both slots read the same auto-skip key.
                val ob1Config = NativeFullscreenConfig(
                    enabled = PreferenceHolder.preferences.getBoolean("native_full_ob1", true),
                    skipMinMs = -1L,
                    backAfterMs = 1000L,
                    autoSkipMs = PreferenceHolder.preferences.getLong("native_full_auto_skip", 5000L),
                    autoClose = false
                )
                // The config and the pool are stored under the same key, so the registry pairs
                // them by name.
                NativeFullscreenRegistry.configs["native_full_ob_1"] = ob1Config
                NativeFullscreenRegistry.pools["native_full_ob_1"] = ob1Pool

                val ob2Pool = NativeAdPools.nativeFullOb2Pool
                val ob2Config = NativeFullscreenConfig(
                    enabled = PreferenceHolder.preferences.getBoolean("native_full_ob2", true),
                    skipMinMs = -1L,
                    backAfterMs = 1000L,
                    autoSkipMs = PreferenceHolder.preferences.getLong("native_full_auto_skip", 5000L),
                    autoClose = false
                )
                NativeFullscreenRegistry.configs["native_full_ob_2"] = ob2Config
                NativeFullscreenRegistry.pools["native_full_ob_2"] = ob2Pool

                // Cấu hình interstitial splash
                val splashIntersEnabled = PreferenceHolder.preferences.getBoolean("splash_inters_ads", false)
                SplashHolder.allowScreen = SplashActivity::class.java
                if (splashIntersEnabled) {
                    val units = arrayOf(InterstitialUnit("ca-app-pub-0000000000000000/0000000000", "ads_splash"))
                    SplashHolder.splashInters = InterstitialAdPool(units, "ads_splash" + "_inters", true, 0L, 0)
                }
                // The stored int preference is widened to Long, with 15000 used when it is unset.
                InterstitialSafety.delayMillis =
                    PreferenceHolder.preferences.getInt("interval_safe_for_other_inters", 15000).toLong()
                SplashHolder.timeoutMillis = 23000L

                val willShowSplashCallback = AdEventHandler(activity, 2)
                // The next screens' native pools start loading now, whatever the splash ad does.
                willShowSplashCallback.onAdsListShouldBurnt()

                val context = activity.applicationContext
                val isOnline = Ref.BooleanRef()

                // Coroutine check network
                runBlocking { AdFlowCoroutine(0, isOnline, context).run(this) }

                // Being offline ends the flow at once: onDone is called with an empty string and
                // no coroutines are launched.
                if (!isOnline.element) {
                    willShowSplashCallback.onDone("")
                    Log.e("ads_splash", "No internet connection")
                } else {
                    // Không có interstitial splash: báo callback nhưng vẫn tiếp tục
                    if (SplashHolder.splashInters == null) {
                        willShowSplashCallback.onAdUnavailable()
                        willShowSplashCallback.onDone("")
                    }
                    val targetActivity = SplashHolder.allowScreen
                    // The check compares class names, so any other class in allowScreen only logs
                    // and launches nothing.
                    if (targetActivity.name != SplashActivity::class.java.name) {
                        Log.e(
                            "ads_splash",
                            "Splash does not allowed show in ${SplashActivity::class.java.name}"
                        )
                    } else {
                        // With no dispatcher given, this runs on lifecycleScope's default main
                        // dispatcher; like the other jobs, it is cancelled when the activity is
                        // destroyed.
                        activity.lifecycleScope.launch(
                            block = { AdsInitCoroutine(0, context, willShowSplashCallback).run(this) }
                        )

                        // This is reset before the load job starts, so the flow begins in a
                        // not-done state.
                        SplashHolder.isDone = false
                        // The loading text is set only when a splash interstitial pool exists.
                        SplashHolder.splashInters?.loadingText = activity.getString(R.string.loading_ads)

                        // Load ads coroutine chính
                        SplashHolder.loadJob = activity.lifecycleScope.launch(
                            Dispatchers.Main,
                            block = { LifecycleAdCoroutine(activity, activity, willShowSplashCallback, context).run(this) }
                        )

                        // The watch job runs on Default alongside the main-thread load job. Both
                        // jobs are kept in SplashHolder.
                        SplashHolder.showJob = activity.lifecycleScope.launch(
                            Dispatchers.Default,
                            block = { AdFlowCoroutine(1, willShowSplashCallback, activity).run(this) }
                        )
                    }
                }
            }

            1 -> {
                // Preload native ad
                val pool = NativeAdPools.nativeLanguage2Pool
                val preloadContext = activity.applicationContext
                // Preloads the second language native pool, passing 25000L as the extra argument.
                AdLoadUtil.preload(pool, preloadContext, 25000L)
            }

            else -> {
                // Preload pool hiện tại nếu có
                val context = activity.applicationContext
                val pool = AdsInitializer.pool
                // When no pool is set, nothing is preloaded.
                pool?.let {
                    AdLoadUtil.preload(it, context)
                }
            }
        }
    }
}
