/*
 * Turns one of four Executor lookups on the container into a coroutine dispatcher. The integer
 * mode picks the class paired with Executor in the request, and the four shared companion
 * instances cover modes 0 to 3.
 */
package app.executor

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import l4.c_2
import m4.d_2
import m4.n_2
import x4.b_2

/**
 * Looks up the [Executor] registered under the qualifier chosen by [mode]
 * and wraps it with [asCoroutineDispatcher].
 */
class ExecutorProvider(val mode: Int) : d_2 {
    companion object {
        val firstDispatcherFactory: ExecutorProvider = ExecutorProvider(0)

        val secondDispatcherFactory: ExecutorProvider = ExecutorProvider(1)

        val thirdDispatcherFactory: ExecutorProvider = ExecutorProvider(2)

        val fourthDispatcherFactory: ExecutorProvider = ExecutorProvider(3)
    }

    override fun e(container: b_2): Any {
        // Modes 0, 1 and 2 each pick their own class, while 3 and any other value fall through to
        // l4.d_2. A lookup result that is not an Executor throws ClassCastException.
        return when (mode) {
            0 -> (container.b(n_2(l4.a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.b(n_2(c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.b(n_2(l4.b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.b(n_2(l4.d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }
}
