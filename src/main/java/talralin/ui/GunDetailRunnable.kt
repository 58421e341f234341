package talralin.ui

import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

/**
 * type 0 leaves the screen once the fragment is attached again, 1 ends one shot while the trigger
 * is held (its vibration stops), 2 ends a burst when its sound has finished.
 */
class GunDetailRunnable(val detailFragment: GunDetailFragment, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (detailFragment.isAdded) {
                    detailFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> detailFragment.stopVibration()
            else -> detailFragment.stopFiring()
        }
    }
}
