// Compile-only stand-in for Crashlytics' non-fatal report task (firebase-crashlytics is not a dependency).
package S4

import e4.AnalyticsHolder

class u_2(controller: AnalyticsHolder.Controller, time: Long, error: Throwable, thread: Thread) : Runnable {
    override fun run() {}
}
