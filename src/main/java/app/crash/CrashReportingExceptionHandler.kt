/*
 * Uncaught-exception handler that searches the stack traces of a throwable and its causes for a
 * qualifying frame and reports at most once on a match. It then always hands the exception to the
 * previous handler, if one exists.
 */
package app.crash

import app.callbacks.CommonUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import common.BoundedCache
import reporting.ReportType

class CrashReportingExceptionHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var shouldDefault = true
        var outerThrowable: Throwable? = null
        var innerThrowable: Throwable? = e
        // Walk the cause chain and report once if any frame qualifies.
        while (innerThrowable != null && innerThrowable !== outerThrowable) {
            for (element in innerThrowable.stackTrace) {
                if (CommonUtils.isReportableFrame(element)) {
                    c_2.g(e)
                    // The original e is reported, not the cause whose frame matched. For a
                    // RuntimeException caused by an IOException whose trace alone qualifies, the
                    // RuntimeException is what gets reported.
                    d_2.c(e, ReportType.CrashReport).b()
                    shouldDefault = false
                    break
                }
            }
            if (shouldDefault.not()) {
                break
            }
            outerThrowable = innerThrowable
            innerThrowable = innerThrowable.cause
        }
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashReportingExceptionHandler? = null
        val lock = Any()
        val logCache = BoundedCache(20)
    }
}
