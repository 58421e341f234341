package tasks

import talralin.ui.TalraLinSelectHandler
import time.bomb.simulator.pranksounds.ui.screen.gun.TalraLinFragment

/**
 * Posted while the gun screen was detached: shows the picked background (value, a drawable name)
 * once the fragment is attached again. kind 11 is the gun screen's background.
 */
class FragmentTask(val kind: Int, val fragment: TalraLinFragment, val value: String) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            TalraLinSelectHandler(fragment, 0).invoke(value)
        }
    }
}
