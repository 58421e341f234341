package ui.actions

import android.view.View
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombExplodeActivity
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombExplodeFragment
import java.util.TimerTask

/**
 * Ends the blast on the explosion screen (kind 2, the only one): runs on a Timer thread and, on the
 * UI thread, stops the shake and hides the zap animation. The vibration goes on until the screen
 * closes.
 */
class DelayedHideTask(
    val activity: BombExplodeActivity,
    val fragment: BombExplodeFragment,
    val kind: Int
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            val binding = fragment.binding ?: return@runOnUiThread
            binding.imageExplode.clearAnimation()
            binding.imageGif.visibility = View.GONE
        }
    }
}
