/*
 * Watches the list view model's adStateHolder flag and calls the activity's showAd each time the
 * flag turns true.
 */
package app.saber

import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberListFragment

class ListLoadCoroutine(
    private val fragment: LightSaberListFragment,
    private val activity: LightSaberListActivity
) {

    suspend fun invoke() {
        val viewModel = fragment.viewModel
        val holder = viewModel.adStateHolder
        // Setting the flag back to false means this block also receives false, which the if skips,
        // and leaves the flag ready for the next true.
        holder.collectLatest { shown ->
            // Handle the flag once, then reset it
            if (shown) {
                activity.showAd()
                fragment.viewModel.adStateHolder.value = false
            }
        }
    }
}
