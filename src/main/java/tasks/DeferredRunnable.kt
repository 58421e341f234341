package tasks

import app.backdrop.BindingFragment
import app.functions.Action

/**
 * Posted by BindingFragment.runWhenAttached while the fragment is not added: tries the action again
 * (kind 9, the only one), which runs it once the fragment is added or posts itself once more.
 */
class DeferredRunnable(val kind: Int, val fragment: BindingFragment<*>, val method: Action) : Runnable {

    override fun run() {
        fragment.runWhenAttached(method)
    }
}
