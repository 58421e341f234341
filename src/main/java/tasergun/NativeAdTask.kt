package tasergun

import kotlinx.coroutines.CoroutineScope
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunListFragment

/**
 * Runs on the taser list while its view lives: watches the list's backPressed flag and clears it
 * once set, as the gun and light-saber lists do. The code names no other reaction on the activity.
 */
class NativeAdTask(val activity: TaserGunListActivity, val listFragment: TaserGunListFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listFragment.viewModel.backPressed.collect { pressed ->
            if (pressed) {
                listFragment.viewModel.backPressed.value = false
            }
        }
    }
}
