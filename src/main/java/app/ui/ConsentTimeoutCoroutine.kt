/*
 * Waits 15 seconds, then logs and navigates on; cancelling the coroutine during the delay skips
 * both steps.
 */
package app.ui

import android.util.Log
import kotlinx.coroutines.delay
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

suspend fun consentTimeout(activity: SplashActivity) {
    delay(15000L)
    Log.e("@@@XXX", "Timeout requestConsent")
    activity.navigateAfterConsent()
}
