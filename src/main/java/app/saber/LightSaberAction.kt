package app.saber

import android.content.Intent
import time.bomb.simulator.pranksounds.data.model.LightSaber
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberListFragment

/** Run after the list's interstitial: opens the light-saber screen for the saber tapped (kind 0, the only one). */
class LightSaberAction(val fragment: LightSaberListFragment, val lightSaber: LightSaber, val kind: Int) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, LightSaberDetailActivity::class.java)
        intent.putExtra("lightSaber", lightSaber)
        activity.startActivity(intent)
    }
}
