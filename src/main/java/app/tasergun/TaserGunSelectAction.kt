package app.tasergun

import android.content.Intent
import time.bomb.simulator.pranksounds.data.model.TaserGun
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunListFragment

/** Run after the list's interstitial: opens the taser screen with the taser's image (kind 0, the only one). */
class TaserGunSelectAction(
    val fragment: TaserGunListFragment,
    val activity: TaserGunListActivity,
    val gun: TaserGun,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, TaserTalraLinActivity::class.java)
        intent.putExtra("taserGunImage", gun.icon)
        activity.startActivity(intent)
    }
}
