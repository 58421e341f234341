package app.ads.loader

import android.content.Context
import app.ads.AdUnitHolder
import app.ads.model.AdListener2
import app.ads.model.AdState
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads an app-open ad into [unit] and reports whether it is ready.
 */
class AppOpenAdLoader(
    private val adFormat: Int,
    private val timeoutMillis: Long,
    private val context: Context,
    private val request: AdListener2,
    private val unit: AdUnitHolder,
) {
    suspend operator fun invoke(): Boolean {
        val ref = unit.mutableState
        // The timeout covers every retry and backoff delay, not just one request.
        val ad = withTimeoutOrNull(timeoutMillis) {
            AdLoadRetryLoop(adFormat, unit, context, request).invoke()
        } as AppOpenAd?
        if (ad == null) {
            ref.value = AdState.Failure
            return false
        }
        unit.ad = ad
        // The load time is recorded together with the ad before the state becomes Ready.
        unit.time = System.currentTimeMillis()
        ref.value = AdState.Ready
        return true
    }
}
