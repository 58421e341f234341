package app.ui

import app.ads2.NativeAdPools
import e7.h0_2
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity

/**
 * Uses nativeOb3Pool's dispatcher, paired with IntroBannerLoader.
 */
suspend fun introSecondaryCoroutine(activity: IntroActivity) {
    h0_2.h(
        NativeAdPools.nativeOb3Pool.dispatcher,
        IntroBannerLoader(activity, null)
    )
}
