package viewmodel

import androidx.lifecycle.ViewModel
import ui.actions.SelectionCallback

/** Shared by the crack detail screen and its wallpaper dialog: the screen's handler of a choice. */
class CrackViewModel : ViewModel() {
    var selectionCallback: SelectionCallback? = null
}
