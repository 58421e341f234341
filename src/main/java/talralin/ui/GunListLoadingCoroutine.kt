/*
 * Collects a Boolean flow for the gun list screen. A true value tells the activity the detail was
 * closed and resets the view model's backPressed flag; false values are ignored.
 */
package talralin.ui

import kotlinx.coroutines.flow.FlowCollector
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunListFragment

class GunListLoadingCoroutine(val activity: GunListActivity, val listFragment: GunListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        if (isLoading) {
            activity.onDetailClosed()
            listFragment.viewModel!!.backPressed.value = false
        }
    }
}
