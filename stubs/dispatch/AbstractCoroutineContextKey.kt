// Compile-only stand-ins for the kotlin/kotlinx coroutine internals CoroutineDispatcher calls (private or internal in the libraries): reached by no job.
package dispatch

import kotlin.coroutines.CoroutineContext

open class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    val topmostKey: CoroutineContext.Key<*> = baseKey
}

object DebugHelper {
    fun hexAddress(any: Any): String = throw UnsupportedOperationException()
}

abstract class UnconfinedDispatcher : CoroutineDispatcher()
