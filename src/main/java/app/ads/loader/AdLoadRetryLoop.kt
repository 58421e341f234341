package app.ads.loader

import android.content.Context
import adcore.AdListener2
import ads.AdUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests an ad for [unit], retrying up to [format] times with a growing delay while nothing loads.
 */
class AdLoadRetryLoop(
    private val format: Int,
    private val unit: AdUnit,
    private val context: Context,
    private val request: AdListener2?,
) {
    /**
     * Makes at most format + 1 requests. With format 0 or less, only the first request is made.
     */
    suspend operator fun invoke(): Any? {
        val retryCounter = Ref.IntRef().apply { element = format }
        var current = unit
        current.ad = unit.requestAd(context, request)
        while (true) {
            // Checked before each retry, so a loaded ad returns immediately.
            if (current.ad != null || retryCounter.element <= 0) return current.ad
            current.ad = unit.requestAd(context, request)
            // The counter is decremented before the delay so the backoff grows from 2 s. A loaded ad
            // or a spent last retry returns at once, without a delay.
            retryCounter.element--
            if (current.ad == null && retryCounter.element > 0) {
                withContext(Dispatchers.Default) { RetryBackoffDelay(format, retryCounter).invoke() }
            }
        }
    }
}
