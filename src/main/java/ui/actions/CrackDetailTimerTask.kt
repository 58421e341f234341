package ui.actions

import android.view.View
import java.util.TimerTask
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment

/**
 * Ends the crack screen's loading view 2 s after a wallpaper choice (kind 0, the only one). It runs
 * on the Timer's thread and hides the view on the UI thread.
 */
class CrackDetailTimerTask(
    val activity: CrackDetailActivity,
    val fragment: CrackDetailFragment,
    val kind: Int
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            fragment.binding?.loadingView?.visibility = View.GONE
        }
    }
}
