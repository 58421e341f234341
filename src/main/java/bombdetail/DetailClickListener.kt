package bombdetail

import android.view.View
import androidx.core.view.isVisible
import formatting.LevelFormatter
import level.LevelController
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment
import java.util.Timer

/**
 * The bomb detail screen's buttons: kind 0 lowers the level, 1 raises it, 2 shows or hides the
 * category strip, and any other kind starts the countdown.
 */
class DetailClickListener(val fragment: BombDetailFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> {
                if (fragment.currentLevel > LevelController.MIN_LEVEL) {
                    fragment.currentLevel -= 1
                    LevelController.setLevel(fragment.currentLevel)
                }
            }
            1 -> {
                if (fragment.currentLevel < LevelController.MAX_LEVEL) {
                    fragment.currentLevel += 1
                    LevelController.setLevel(fragment.currentLevel)
                }
            }
            2 -> binding.recyclerCategory.isVisible = !binding.recyclerCategory.isVisible
            else -> {
                // The controls give way to the countdown, which the back callback can cancel.
                binding.layoutTimer.visibility = View.INVISIBLE
                binding.layoutStart.visibility = View.INVISIBLE
                binding.textStatus.visibility = View.VISIBLE
                binding.textStatus.text = LevelFormatter.format(fragment.currentLevel)
                // onResume, onPause and back cancel explodeTimer, and a cancelled Timer takes no
                // new task, so each countdown runs on a fresh one.
                fragment.explodeTimer = Timer()
                fragment.explodeTimer.schedule(CountdownTask(fragment), 1000L, 1000L)
            }
        }
    }
}
