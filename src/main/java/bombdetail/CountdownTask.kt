package bombdetail

import android.content.Intent
import android.view.View
import formatting.LevelFormatter
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombExplodeActivity
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment
import java.util.TimerTask

/**
 * One second of the bomb's countdown. It runs on the Timer's thread and does its work on the UI
 * thread: the level drops by one, and at zero the timer stops and the explosion screen opens.
 */
class CountdownTask(val fragment: BombDetailFragment) : TimerTask() {

    override fun run() {
        val activity = fragment.getBombDetailActivity() ?: return
        activity.runOnUiThread {
            val binding = fragment.binding
            // A countdown cancelled meanwhile (back, pause) has hidden the countdown text.
            if (binding == null || binding.textStatus.visibility != View.VISIBLE) {
                return@runOnUiThread
            }
            fragment.currentLevel -= 1
            binding.textStatus.text = LevelFormatter.format(fragment.currentLevel)
            if (fragment.currentLevel <= 0) {
                fragment.explodeTimer.cancel()
                fragment.startActivity(Intent(activity, BombExplodeActivity::class.java))
            }
        }
    }
}
