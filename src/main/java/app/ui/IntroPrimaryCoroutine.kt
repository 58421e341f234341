package app.ui

import app.ads2.NativeAdPools
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity

/**
 * Collects nativeOb1Pool's ad state (its dispatcher) with an IntroAdLoader, latest state first.
 */
suspend fun introPrimaryCoroutine(activity: IntroActivity) {
    NativeAdPools.nativeOb1Pool.state.collectLatest(
        IntroAdLoader(activity, null) as suspend (Any?) -> Unit
    )
}
