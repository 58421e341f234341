/*
 * Flagging and querying both go through one weak-keyed set: markShielded adds to it only while
 * enabled, but isShielded answers whether or not enabled is set.
 */
package app.crash.shield

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.D_2
import com.facebook.n_2
import java.util.Collections
import java.util.WeakHashMap
import reporting.ReportType

/**
 * Records objects whose code crashed and reports those crashes.
 */
object CrashShield {
    /**
     * Whether crashes are recorded and reported.
     */
    var enabled: Boolean = false

    /**
     * Weak keys let flagged objects be garbage-collected, and once collected they drop out of the
     * set.
     */
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    fun markShielded(instance: Any, logEntry: Throwable?) {
        if (enabled.not()) {
            return
        }
        shieldedObjects.add(instance)
        n_2.a
        if (D_2.c()) {
            c_2.g(logEntry)
            d_2.c(logEntry, ReportType.CrashShield).b()
        }
    }

    fun isShielded(instance: Any) =
        shieldedObjects.contains(instance)
}
