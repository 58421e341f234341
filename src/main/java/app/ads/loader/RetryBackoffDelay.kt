package app.ads.loader

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Waits an exponentially growing number of seconds before a retry.
 */
class RetryBackoffDelay(val attempt: Int, val retryCounter: Ref.IntRef) {
    /**
     * The counter has already been decremented, so the exponent is at least 1. With attempt 3 the
     * waits are 2 s, 4 s, then 8 s.
     */
    suspend operator fun invoke() {
        delay(TimeUnit.SECONDS.toMillis(2.0.pow(min(attempt, attempt -
            retryCounter.element)).toLong()))
    }
}
