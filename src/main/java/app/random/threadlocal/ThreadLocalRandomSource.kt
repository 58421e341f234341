/*
 * Both methods draw from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package app.random.threadlocal

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextLongInRange(from: Long, until: Long): Long {
        // The result lies in [from, until); from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
