/*
 * Implements a coroutine dispatcher that sits in a coroutine context under the
 * ContinuationInterceptor key and answers lookups made with either that key or its own Key.
 * Subclasses supply dispatch; execute forwards to it by default, and isDispatchNeeded is false
 * only for UnconfinedDispatcher. The overridden get and minusKey make context[CoroutineDispatcher]
 * and context.minusKey(CoroutineDispatcher) resolve through the interceptor slot, succeeding only
 * when the stored interceptor is actually a CoroutineDispatcher.
 */
package dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Registers CoroutineDispatcher as a sub-key of ContinuationInterceptor; the lambda is the
     * safeCast used by get and minusKey, returning null for an interceptor that is not a
     * dispatcher.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * A polymorphic key matches when it is this element's key or has it as topmostKey, and the
     * result still passes through safeCast. A plain key matches only when it is
     * ContinuationInterceptor itself.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            if (this.key === key || key.topmostKey === this.key) key.safeCast(this) as E? else null
        } else {
            @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
            if (ContinuationInterceptor === key) this as E else null
        }

    /**
     * Removal mirrors get: for example, minusKey(CoroutineDispatcher) on a dispatcher yields
     * EmptyCoroutineContext, while an unrelated key leaves this unchanged.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>) {
            if ((this.key === key || key.topmostKey === this.key) && key.safeCast(this) != null)
                EmptyCoroutineContext else this
        } else {
            @Suppress("DEPRECATION_ERROR")
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }

    /**
     * Prints the runtime class's simple name, then "@", then DebugHelper.hexAddress of this
     * instance.
     */
    public override fun toString(): String = "${this::class.java.simpleName}@${DebugHelper.hexAddress(this)}"

    public open fun execute(context: CoroutineContext, block: Runnable) = dispatch(context, block)

    /**
     * Checked with `is`, so a subclass of UnconfinedDispatcher also reports false.
     */
    public open fun isDispatchNeeded(): Boolean = this !is UnconfinedDispatcher
}
