package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder of the detail screen's "background picked" callback. The screen stores it
 * and its background sheet invokes it with the chosen drawable name.
 */
class ActionViewModel : ViewModel() {
    var action: ((String) -> Any?)? = null

    // The light-saber screen stores the same callback under this name.
    var handler: ((String) -> Any?)?
        get() = action
        set(value) {
            action = value
        }
}
