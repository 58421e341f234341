package bombdetail

import android.view.View
import level.LevelController
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment
import java.util.TimerTask

/**
 * Runs on a Timer thread shortly after the bomb detail screen pauses (kind 1, the only one): the
 * countdown was cancelled there, so the controls come back with the default level, on the UI thread.
 */
class ResetTimerTask(val fragment: BombDetailFragment, val kind: Int) : TimerTask() {

    override fun run() {
        val activity = fragment.getBombDetailActivity() ?: return
        activity.runOnUiThread {
            val binding = fragment.binding ?: return@runOnUiThread
            binding.textStatus.visibility = View.INVISIBLE
            binding.layoutTimer.visibility = View.VISIBLE
            binding.layoutStart.visibility = View.VISIBLE
            fragment.currentLevel = fragment.defaultLevel
            LevelController.setLevel(fragment.defaultLevel)
        }
    }
}
