package tasks

import java.util.TimerTask
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

/**
 * Ticks every 100 ms while a burst or a held burst fires, on the Timer's thread: each tick hops to
 * the UI thread and switches the torch over (flashOn says whether it is lit), a strobe. A tick that
 * reaches the UI thread after stopFiring does nothing, so the torch stays off.
 * kind 1 is the gun screen's strobe.
 */
class FireTimerTask(val fragment: GunDetailFragment, val kind: Int) : TimerTask() {
    override fun run() {
        val activity = fragment.getDetailActivity() ?: return
        activity.runOnUiThread {
            if (!fragment.firing) return@runOnUiThread
            if (fragment.flashOn) {
                fragment.turnOffFlash()
            } else {
                fragment.turnOnFlash()
            }
        }
    }
}
