package ads.splash

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ads2.AdEventHandler
import kotlinx.coroutines.CoroutineScope

class LifecycleAdCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val listener: AdEventHandler,
    private val context: Context
) {
    /**
     * Implements the CoroutineScope.() -> Unit
     */
    suspend fun run(scope: CoroutineScope) {
        // Suspends until the owner is destroyed; each time it reaches STARTED again, a new
        // collection begins, and work below STARTED is cancelled.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collect the ad state while the lifecycle is at least STARTED
            // It automatically cancels when the lifecycle leaves STARTED
            LoadAdCoroutine(activity, listener, context).run(this)
        }
    }
}
