package app.ui

import app.ads2.NativeAdPools
import e7.h0_2
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity

/**
 * Hands nativeOb1Pool's dispatcher and an IntroAdLoader to h0_2.h.
 */
suspend fun introPrimaryCoroutine(activity: IntroActivity) {
    h0_2.h(
        NativeAdPools.nativeOb1Pool.dispatcher,
        IntroAdLoader(activity, null)
    )
}
