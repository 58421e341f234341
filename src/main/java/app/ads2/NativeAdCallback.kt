/*
 * Handles native ad events, with `variant` standing for one fixed unit; `NativeAdPools` uses 0 for
 * language2, 1 for detail, 2 for language, 3 for ob1 and 4 for ob3. Every variant reports a click
 * to `AdsInitializer`, and variant 3 and the else branch also persist `already_click_ob_ads`. Load
 * failures are logged under a hardcoded unit name, so the `alias` argument is ignored. The same
 * two branches also send an analytics event when one is available. Other callbacks keep the
 * `AdListener2` behaviour.
 */
package app.ads2

import adcore.AdListener2
import analytics.AnalyticsHolder
import android.util.Log
import app.ads.AdsInitializer
import com.google.android.gms.ads.AdError
import prefs.PreferenceHolder

class NativeAdCallback(private val variant: Int) : AdListener2() {
    override fun onAdClicked(alias: String) {
        when (variant) {
            0 -> {
                AdsInitializer.onAdClicked()
            }

            1 -> {
                AdsInitializer.onAdClicked()
            }

            2 -> {
                AdsInitializer.onAdClicked()
            }

            3 -> {
                AdsInitializer.onAdClicked()
                // The flag is only ever set to true here, and nothing in this class clears it, so
                // once any ob click happens it stays set.
                val editor = PreferenceHolder.preferences.edit()
                editor.putBoolean("already_click_ob_ads", true)
                editor.apply()
            }

            else -> {
                // The else branch catches 4 (ob3) and any other unlisted value, so it behaves
                // exactly like variant 3.
                AdsInitializer.onAdClicked()
                val editor = PreferenceHolder.preferences.edit()
                editor.putBoolean("already_click_ob_ads", true)
                editor.apply()
            }
        }
    }

    override fun onAdFailedToLoad(alias: String, error: AdError) {
        when (variant) {
            0 -> {
                // Each branch prints a fixed unit name, so a variant reused for a different unit
                // would log under the wrong name.
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        "native_language2_unit",
                        error.domain,
                        error.code,
                        error.message
                    )
                )
            }

            1 -> {
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        "native_detail",
                        error.domain,
                        error.code,
                        error.message
                    )
                )
            }

            2 -> {
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        "native_language",
                        error.domain,
                        error.code,
                        error.message
                    )
                )
            }

            3 -> {
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        "native_ob1_unit1",
                        error.domain,
                        error.code,
                        error.message
                    )
                )
                val analytics = AnalyticsHolder.analytics
                // When no analytics instance is held, the event is skipped silently and only the
                // debug log below records it.
                if (analytics != null) {
                    analytics.a(null, "adFailed_native_ob1_unit1")
                }
                Log.d("", "Event: adFailed_native_ob1_unit1")
            }

            else -> {
                Log.e(
                    "",
                    String.format(
                        "alias: %s ,domain: %s, code: %d, message: %s",
                        "native_ob3_unit1",
                        error.domain,
                        error.code,
                        error.message
                    )
                )
                // As in the ob1 branch, analytics may be null, and the debug log still runs either
                // way.
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.a(null, "adFailed_native_ob3_unit1")
                }
                Log.d("", "Event: adFailed_native_ob3_unit1")
            }
        }
    }
}
