package actions

import app.functions.Action
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment

/** OK of the bomb detail screen's no-internet dialog (kind 5, the only one): leaves the screen. */
class DismissCallback(val fragment: BombDetailFragment, val kind: Int) : Action {

    override fun invoke() {
        if (fragment.isAdded) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
