package app.language

import app.ads2.NativeAdPools
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun LanguageRefreshCoroutine(activity: LanguageActivity) {
    // Collects nativeLanguagePool's ad state (its dispatcher) with LanguageSheetLoaderAlt, latest state first.
    NativeAdPools.nativeLanguagePool.state.collectLatest(
        LanguageSheetLoaderAlt(activity, null) as suspend (Any?) -> Unit
    )
}
