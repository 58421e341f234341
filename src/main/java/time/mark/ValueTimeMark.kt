/*
 * Wraps a monotonic clock reading so marks can be ordered and elapsed time measured, with the two
 * extreme Long values treated as saturated readings. compareTo and addToNow spot those readings
 * with the same bit test, and otherwise take a saturating nanosecond difference.
 */
package time.mark

import saturation.SaturatedMath

internal class ValueTimeMark(val reading: Long) : TimeMark, Comparable<ValueTimeMark> {
    override fun compareTo(other: ValueTimeMark): Int {
        val otherReading = other.reading
        // A saturated reading stands for an infinitely distant mark.
        val difference = if ((otherReading - 1L or 1L) == Long.MAX_VALUE) {
            if (reading == otherReading) 0L else Duration.negate(SaturatedMath.infinityOfSign(otherReading))
        } else if ((reading - 1L or 1L) == Long.MAX_VALUE) {
            SaturatedMath.infinityOfSign(reading)
        } else {
            SaturatedMath.saturatingFiniteDiff(reading, otherReading, DurationUnit.NANOSECONDS)
        }
        // Only the sign of the difference decides the result.
        return Duration.compare(difference, 0L)
    }

    override fun equals(other: Any?): Boolean = other is ValueTimeMark && reading == other.reading
    override fun hashCode(): Int = reading.hashCode()
    override fun toString(): String = "ValueTimeMark(reading=$reading)"
    companion object {
        // Time elapsed from the given reading until now.
        @JvmStatic
        fun addToNow(l: Long): Long {
            val now = MonotonicClock.read()
            if ((l - 1L or 1L) == Long.MAX_VALUE) {
                return Duration.negate(SaturatedMath.infinityOfSign(l))
            }
            return SaturatedMath.saturatingFiniteDiff(now, l, DurationUnit.NANOSECONDS)
        }
    }
}
