package tasks

import talralin.ui.GunDetailSelectHandler
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

/**
 * Posted while the gun screen was detached: shows the picked background (value, a drawable name)
 * once the fragment is attached again. kind 11 is the gun screen's background.
 */
class FragmentTask(val kind: Int, val fragment: GunDetailFragment, val value: String) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            GunDetailSelectHandler(fragment, 0).invoke(value)
        }
    }
}
