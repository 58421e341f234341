package app.ui.callbacks

import androidx.fragment.app.Fragment

/**
 * Posted 100 ms after a sheet is dismissed (kind 10 crack options, 11 gun skins, 12 light-saber
 * skins). The choice itself has already reached the screen through the sheet's view model, and
 * nothing waits for the close, so there is nothing left to do.
 */
class DelayedFragmentTask(val fragment: Fragment, val kind: Int) : Runnable {

    override fun run() {
    }
}
