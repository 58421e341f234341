// Compile-only stand-in for Crashlytics' instance holder (firebase-crashlytics is not a dependency): no instance, so BaseActivity reports nothing.
package e4

class AnalyticsHolder(val a: Core) {
    class Core(val g: Controller)
    class Controller(val e: Worker)
    class Worker {
        fun l(task: Runnable) {}
    }

    companion object {
        var instance: AnalyticsHolder? = null
    }
}
