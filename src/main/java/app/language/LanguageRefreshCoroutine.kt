package app.language

import app.ads2.NativeAdPools
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import kotlinx.coroutines.withContext

suspend fun LanguageRefreshCoroutine(activity: LanguageActivity) {
    // Runs LanguageSheetLoaderAlt on nativeLanguagePool's dispatcher and suspends until it
    // returns.
    withContext(NativeAdPools.nativeLanguagePool.dispatcher) {
        LanguageSheetLoaderAlt(activity)
    }
}
