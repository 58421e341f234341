/*
 * Feeds each new state of the welcome native pool to WelcomeBackAdLoader; collectLatest cancels a
 * still-running handler when a newer state arrives.
 */
package app.ui

import app.ads2.NativeAdPools
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.activity.WelcomeBackActivity

suspend fun welcomeBackData(activity: WelcomeBackActivity) =
    NativeAdPools.nativeWelcomePool.state.collectLatest(
        WelcomeBackAdLoader(activity, null) as suspend (Any?) -> Unit
    )
