// Compile-only stand-ins for the kotlin.time internals ValueTimeMark calls (internal in the stdlib): reached by no job.
package time.mark

typealias DurationUnit = kotlin.time.DurationUnit

interface TimeMark

object Duration {
    fun negate(value: Long): Long = throw UnsupportedOperationException()

    fun compare(first: Long, second: Long): Int = throw UnsupportedOperationException()
}

object MonotonicClock {
    fun read(): Long = throw UnsupportedOperationException()
}
