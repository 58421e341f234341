package ads

import adcore.AdListener2
import android.content.Context
import app.ads.AdState
import app.ads.loader.AppOpenAdLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One ad unit id with its loaded ad and state. Subclasses make the network request; loading with
 * retries and an overall timeout is shared.
 */
abstract class AdUnit(val adUnitId: String, val name: String) {
    val stateHolder = MutableStateFlow(AdState.None)
    val state: StateFlow<AdState> get() = stateHolder
    var ad: Any? = null
    var time: Long = 0L
    open val logTag: String = "ads_AdUnit"

    /** Ready only with a loaded ad, so a pool never hands out a unit without one. */
    val isReady: Boolean get() = stateHolder.value == AdState.Ready && ad != null

    /** One request; resumes with the loaded ad, or null when the load fails. */
    abstract suspend fun requestAd(context: Context, listener: AdListener2?): Any?

    open suspend fun loadAd(context: Context, timeoutMillis: Long, tries: Int, listener: AdListener2?): Boolean {
        stateHolder.value = AdState.Loading
        return AppOpenAdLoader(tries, timeoutMillis, context, listener, this).invoke()
    }

    open fun destroy() {
        ad = null
        stateHolder.value = AdState.None
    }
}
