package app.timebomb

import android.content.Intent
import time.bomb.simulator.pranksounds.data.model.TimeBomb
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombListFragment

/** Run after the list's interstitial: opens the bomb detail for the bomb tapped (kind 0, the only one). */
class TimeBombSelectAction(val fragment: BombListFragment, val timeBomb: TimeBomb, val kind: Int) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, BombDetailActivity::class.java)
        intent.putExtra("timeBomb", timeBomb)
        activity.startActivity(intent)
    }
}
