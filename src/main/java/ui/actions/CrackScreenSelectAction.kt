package ui.actions

import android.content.Intent
import time.bomb.simulator.pranksounds.data.model.CrackScreen
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackListFragment

/** Run after the list's interstitial: opens the crack detail with the image tapped (kind 0, the only one). */
class CrackScreenSelectAction(val fragment: CrackListFragment, val crackScreen: CrackScreen, val kind: Int) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, CrackDetailActivity::class.java)
        intent.putExtra("crackScreenImage", crackScreen.icon)
        activity.startActivity(intent)
    }
}
