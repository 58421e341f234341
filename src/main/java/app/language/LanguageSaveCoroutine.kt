package app.language

import app.ads2.NativeAdPools
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun LanguageSaveCoroutine(activity: LanguageActivity) {
    // Collects nativeLanguage2Pool's ad state (its dispatcher) with LanguageSheetLoader, latest state first.
    NativeAdPools.nativeLanguage2Pool.state.collectLatest(
        LanguageSheetLoader(activity, null) as suspend (Any?) -> Unit
    )
}
