// Compile-only stand-in for kotlin.time's saturated arithmetic (internal in the stdlib): reached by no job.
package saturation

import kotlin.time.DurationUnit

object SaturatedMath {
    fun infinityOfSign(value: Long): Long = throw UnsupportedOperationException()

    fun saturatingFiniteDiff(first: Long, second: Long, unit: DurationUnit): Long = throw UnsupportedOperationException()
}
