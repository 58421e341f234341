package app.viewmodel

import androidx.lifecycle.ViewModel
import ui.actions.SelectionCallback

/**
 * Shared by the taser screen and its background sheet: the screen stores its handler of a picked
 * background, and the sheet hands the picked drawable name to it.
 */
class TaserGunViewModel : ViewModel() {
    var selectionCallback: SelectionCallback? = null

    fun selectBackground(name: String) {
        selectionCallback?.invoke(name)
    }

    // Called 100 ms after the sheet closes; the pick has already been handled, so nothing is left to do.
    fun dismissDialog() {
    }
}
