package callbacks

import android.app.Activity
import java.util.TimerTask
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

/**
 * Runs on a Timer's thread 300 ms after a single shot (tap or shake) and ends it on the UI thread:
 * the vibration stops and the mode buttons come back. kind 1 is the single shot.
 */
class DelayedFireTask(val activity: Activity, val fragment: GunDetailFragment, val kind: Int) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            fragment.stopVibration()
        }
    }
}
