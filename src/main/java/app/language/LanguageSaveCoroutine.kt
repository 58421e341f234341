package app.language

import app.ads2.NativeAdPools
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import kotlinx.coroutines.withContext

suspend fun LanguageSaveCoroutine(activity: LanguageActivity) {
    // Runs LanguageSheetLoader on nativeLanguage2Pool's dispatcher and suspends until it returns.
    withContext(NativeAdPools.nativeLanguage2Pool.dispatcher) {
        LanguageSheetLoader(activity)
    }
}
