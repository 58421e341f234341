package adcore

import ads.AdUnit
import android.content.Context
import app.ads.AdState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Base of the ad pools: a fixed set of units, an enable flag and the scope loads run in. The pool's
 * state is the best state among its units, so it is Ready only while a unit holds a loaded ad.
 */
abstract class AdLoadUtil(val units: Array<out AdUnit>, var enable: Boolean, val scope: CoroutineScope) {
    val status: AdState get() = best(units.map { it.state.value })
    val state: Flow<AdState> = combine(units.map { it.state }) { best(it.toList()) }.distinctUntilChanged()

    /** The first ready unit, or null; with retry a load is started when none is ready. */
    abstract fun acquireAd(context: Context, retry: Boolean): AdUnit?

    abstract fun loadAds(context: Context, timeoutMillis: Long = 25000L, tries: Int = 2, listener: AdListener2? = null)

    companion object {
        /** Starts loading the pool's units unless it is disabled, loading or ready. */
        @JvmStatic
        fun preload(pool: AdLoadUtil, context: Context, timeoutMillis: Long = 25000L) {
            pool.loadAds(context, timeoutMillis)
        }

        private fun best(states: List<AdState>): AdState =
            listOf(AdState.Ready, AdState.Loading, AdState.Shown, AdState.Failure).firstOrNull { it in states } ?: AdState.None
    }
}
