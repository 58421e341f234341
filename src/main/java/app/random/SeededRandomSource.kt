package app.random

import java.util.Random

/**
 * Random source that keeps its [Random] in a thread-local holder.
 */
class SeededRandomSource : RandomSource() {
    val random = RandomThreadLocal(0)

    /**
     * Each calling thread gets the instance kept for it by the holder.
     */
    override fun getRandom(): Random {
        return random.get() as Random
    }
}
