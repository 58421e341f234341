/*
 * When ads SDK initialization completes, this posts SplashTask kind 0 to the activity's main
 * thread, so splash ad setup starts only after initialization.
 */
package app.ui

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

class SplashInitListener(
    val activity: SplashActivity,
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Chuyển sang main thread
        activity.runOnUiThread(SplashTask(activity, 0))
    }
}
