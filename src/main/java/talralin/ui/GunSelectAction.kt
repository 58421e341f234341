package talralin.ui

import android.content.Intent
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.ui.activity.gun.TalraLinActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunListFragment

/** Run after the list's interstitial: opens the gun screen for the gun tapped (kind 0, the only one). */
class GunSelectAction(val fragment: GunListFragment, val gun: Gun, val kind: Int) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, TalraLinActivity::class.java)
        intent.putExtra("gunData", gun)
        activity.startActivity(intent)
    }
}
