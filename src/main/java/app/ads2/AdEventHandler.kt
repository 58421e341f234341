/*
 * Routes ad lifecycle callbacks by `variant`, and `variant` also decides what `target` is cast to.
 * Variant 0 reads it as a String alias for logging, 1 as an `Action`, and 2 as a `SplashActivity`.
 * For variant 2, impression, failed-to-show, failed-to-load, done and dismissed all end in
 * `navigateAfterConsent`. Its `onAdsListShouldBurnt` preloads pools from `NativeAdPools` according
 * to preference flags and posts `SplashTask`s. A target that does not match its variant throws
 * ClassCastException at the first cast.
 */
package app.ads2

import adcore.AdListener2
import adcore.AdLoadUtil
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.AdsInitializer
import app.functions.Action
import app.ui.DelayedAction
import app.ui.SplashTask
import com.google.android.gms.ads.AdError
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

/**
 * `target` is untyped and `variant` is an unchecked selector, so each call site must pair them,
 * for example `AdEventHandler("native_full_ob1_unit", 0)` in `NativeAdPools`.
 */
class AdEventHandler(private val target: Any?, private val variant: Int) : AdListener2() {
    override fun onAdClicked(alias: String) {
        // Variant 2 has no branch here, so clicks on the splash handler are ignored rather than
        // reported.
        when (variant) {
            0 -> {
                AdsInitializer.onAdClicked()
            }

            1 -> {
                AdsInitializer.onAdClicked()
            }
        }
    }

    override fun onAdImpression(alias: String) {
        when (variant) {
            1 -> {
                // Posting with 100 ms on the main looper runs the `Action` after this callback
                // returns; this path passes 1 and the failed-to-show path passes 0 to
                // `DelayedAction`.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target as Action, 1), 100L)
            }

            2 -> {
                // If a variant-2 handler was built with anything other than a `SplashActivity`,
                // this cast throws.
                val activity = target as SplashActivity
                activity.navigateAfterConsent()
            }

            else -> {
                // Variant 0 and any unknown variant keep the base behaviour.
                super.onAdImpression(alias)
            }
        }
    }

    override fun onAdFailedToShow(alias: String, error: AdError?) {
        when (variant) {
            1 -> {
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target as Action, 0), 100L)
            }

            2 -> {
                val activity = target as SplashActivity
                activity.navigateAfterConsent()
            }

            else -> {
                super.onAdFailedToShow(alias, error)
            }
        }
    }

    override fun onAdFailedToLoad(alias: String, error: AdError) {
        when (variant) {
            0 -> {
                // The log uses `target` as the alias rather than the `alias` parameter, with an
                // empty tag; `error` is non-null here, so reading domain, code and message is
                // direct.
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        target as String,
                        error.domain,
                        error.code,
                        error.message
                    )
                )
            }

            2 -> {
                // The base handling runs first, then the splash moves on, so a failed load does
                // not stall it.
                super.onAdFailedToLoad(alias, error)
                val activity = target as SplashActivity
                activity.navigateAfterConsent()
            }

            else -> {
                super.onAdFailedToLoad(alias, error)
            }
        }
    }

    /**
     * The splash also goes on when there is nothing to show (offline, no splash ad) and when its
     * ad is dismissed or the watchdog gives up on it.
     */
    override fun onDone(alias: String) {
        if (variant == 2) (target as SplashActivity).navigateAfterConsent()
    }

    override fun onAdDismissed(alias: String) {
        if (variant == 2) (target as SplashActivity).navigateAfterConsent()
    }

    override fun onAdsListShouldBurnt() {
        // Missing keys default to true, so on a fresh store the first-open branch runs. It
        // preloads the language pool with 25000 ms, enables the second language pool and posts
        // `SplashTask(activity, 1)` after 500 ms; a returning user gets the welcome pool instead.
        if (variant == 2) {
            val activity = target as SplashActivity
            val pref = PreferenceHolder.preferences
            val shouldLoadNative = pref.getBoolean("is_first_open_app", true)
            if (shouldLoadNative) {
                if (PreferenceHolder.isNativeLanguageEnabled()) {
                    AdLoadUtil.preload(
                        NativeAdPools.nativeLanguagePool,
                        activity,
                        25000L
                    )
                }
                if (PreferenceHolder.preferences.getBoolean("second_native_language_ads", true)) {
                    // This is set synchronously, so it is already true when the task posted below
                    // runs 500 ms later.
                    NativeAdPools.nativeLanguage2Pool.enable = true
                    Handler(Looper.getMainLooper()).postDelayed(
                        SplashTask(activity, 1),
                        500L
                    )
                }
            } else {
                if (PreferenceHolder.preferences.getBoolean(
                        "welcome_back_native_ads",
                        true
                    )
                ) {
                    AdLoadUtil.preload(
                        NativeAdPools.nativeWelcomePool,
                        activity,
                        25000L
                    )
                }
            }

            // This check is independent of first open, so both tasks can be pending, one at 100 ms
            // and one at 500 ms.
            if (PreferenceHolder.preferences.getBoolean(
                    "app_resume_ads",
                    true
                )
            ) {
                Handler(Looper.getMainLooper()).postDelayed(
                    SplashTask(activity, 2),
                    100L
                )
            }
        }
    }
}
