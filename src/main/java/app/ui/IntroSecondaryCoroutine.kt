/*
 * Passes each nativeOb3Pool state to an IntroBannerLoader, cancelling unfinished handling whenever
 * a newer state arrives.
 */
package app.ui

import app.ads2.NativeAdPools
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity

suspend fun introSecondaryCoroutine(activity: IntroActivity) {
    NativeAdPools.nativeOb3Pool.state.collectLatest(
        IntroBannerLoader(activity, null) as suspend (Any?) -> Unit
    )
}
