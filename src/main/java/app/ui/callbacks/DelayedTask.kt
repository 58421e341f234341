package app.ui.callbacks

import app.ui.BaseActivity

/**
 * Posted by BaseActivity 100 ms after onResume: applies the edge-to-edge, hidden-navigation
 * window again, which the system may have undone while the screen was away.
 */
class DelayedTask(private val activity: BaseActivity<*>, private val kind: Int) : Runnable {
    override fun run() = activity.configureWindowInsets()
}
