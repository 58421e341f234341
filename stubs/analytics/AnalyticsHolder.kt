// Stand-in for Firebase Analytics (not a dependency here): no instance, so events go nowhere.
package analytics

import android.os.Bundle

object AnalyticsHolder {
    val analytics: Analytics? = null

    class Analytics {
        fun a(params: Bundle?, name: String) {}

        fun logEvent(name: String, params: Bundle?) {}
    }
}
