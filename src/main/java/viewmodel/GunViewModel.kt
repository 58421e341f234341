package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the gun screen; backPressed is set when the screen is left with back.
 */
class GunViewModel : ViewModel() {
    val backPressed = MutableStateFlow(false)
}
