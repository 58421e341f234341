/*
 * Runs the retry loop under a timeout and records the outcome on the unit. A null result, from a
 * timeout or from spent retries, marks the unit Failure and returns false. An ad is stored with
 * its load time in milliseconds and marks the unit Ready.
 */
package app.ads.loader

import android.content.Context
import ads.AdUnit
import adcore.AdListener2
import app.ads.AdState
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads an ad into [unit] (any unit kind) and reports whether it is ready.
 */
class AppOpenAdLoader(
    private val adFormat: Int,
    private val timeoutMillis: Long,
    private val context: Context,
    private val request: AdListener2?,
    private val unit: AdUnit,
) {
    suspend operator fun invoke(): Boolean {
        val ref = unit.stateHolder
        val ad = withTimeoutOrNull(timeoutMillis) {
            AdLoadRetryLoop(adFormat, unit, context, request).invoke()
        }
        if (ad == null) {
            ref.value = AdState.Failure
            return false
        }
        unit.ad = ad
        unit.time = System.currentTimeMillis()
        ref.value = AdState.Ready
        return true
    }
}
