/*
 * Builds the app-wide ad pools once, on first access to the object. Each pool's enabled flag is
 * read from preferences at that moment, so later preference changes do not reach the constructor
 * argument. `AdEventHandler` instead sets `nativeLanguage2Pool.enable` directly. Each native pool
 * wraps one `NativeAdUnit` with its listener: `NativeAdCallback` variants for the ob, language and
 * detail units, and `AdEventHandler` variant 0 with the unit name as target for the full and
 * welcome units.
 */
package app.ads2

import app.ads.AdPool
import app.ads.nativead.NativeAdUnit
import ads.interstitial.InterstitialAdPool
import ads.interstitial.InterstitialUnit
import prefs.PreferenceHolder

/**
 * Absent keys mostly default to enabled. The exception is `native_detail`, which defaults to
 * false, so the detail pool is off on a fresh install.
 */
object NativeAdPools {
    /**
     * This is the only `AdPool` here built without a pool-name argument.
     */
    @JvmField val nativeOb1Pool = AdPool(
        arrayOf(NativeAdUnit("", true, "native_ob1_unit1", NativeAdCallback(3))),
        PreferenceHolder.preferences.getBoolean("native_ob1", true)
    )

    // Ob3 pool
    @JvmField val nativeOb3Pool = AdPool(
        arrayOf(NativeAdUnit("", true, "native_ob3_unit1", NativeAdCallback(4))),
        "native_ob3_pool",
        PreferenceHolder.preferences.getBoolean("native_ob3", true)
    )

    // Language pool
    @JvmField val nativeLanguagePool = AdPool(
        arrayOf(NativeAdUnit("", true, "native_language", NativeAdCallback(2))),
        "native_language_pool",
        PreferenceHolder.isNativeLanguageEnabled(),
    )

    // language v2 pool
    @JvmField val nativeLanguage2Pool = AdPool(
        arrayOf(
            NativeAdUnit(
                "",
                false,
                "native_language2_unit",
                NativeAdCallback(0)
            )
        ),
        "native_language2_pool",
        PreferenceHolder.isNativeLanguageEnabled() && PreferenceHolder.preferences.getBoolean("second_native_language_ads", true)
    )

    // detail pool
    @JvmField val nativeDetailPool = AdPool(
        arrayOf(NativeAdUnit("", true, "native_detail", NativeAdCallback(1))),
        "native_detail_pool",
        PreferenceHolder.preferences.getBoolean("native_detail", false)
    )

    /**
     * `inter_all_loading_dialog_timeout` is read as an Int defaulting to 1300 and widened to Long.
     */
    @JvmField val interstitialAllPool = InterstitialAdPool(
        arrayOf(InterstitialUnit("", "inters_all_unit")),
        "inters_all_pool",
        PreferenceHolder.preferences.getBoolean("inters_list", true),
        PreferenceHolder.preferences.getInt("inter_all_loading_dialog_timeout", 1300).toLong(),
        840,
    )

    /**
     * The unit name is passed both as the unit id and as the handler target, so its load failures
     * log that name.
     */
    @JvmField val nativeFullOb1Pool = AdPool(
        arrayOf(
            NativeAdUnit(
                "",
                true,
                "native_full_ob1_unit",
                AdEventHandler("native_full_ob1_unit", 0)
            )
        ), "native_full_ob1_pool",
        PreferenceHolder.preferences.getBoolean("native_full_ob1", true)
    )

    @JvmField val nativeFullOb2Pool = AdPool(
        arrayOf(
            NativeAdUnit(
                "",
                true,
                "native_full_ob2_unit",
                AdEventHandler("native_full_ob2_unit", 0)
            )
        ), "native_full_ob2_pool",
        PreferenceHolder.preferences.getBoolean("native_full_ob2", true)
    )

    /**
     * The enabled argument is the literal true, so no preference gates this pool at construction.
     * `AdEventHandler` decides whether to preload it, using `welcome_back_native_ads`.
     */
    @JvmField val nativeWelcomePool = AdPool(
        arrayOf(
            NativeAdUnit(
                "",
                true,
                "native_welcome_unit",
                AdEventHandler("native_welcome_unit", 0)
            )
        ), "native_welcome_pool", true
    )
}
