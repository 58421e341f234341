package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model shared by the list and detail screens of the bombs, tasers, light sabers and the gun
 * list; backPressed is set when a detail screen is left with back.
 */
class BombListViewModel : ViewModel() {
    val backPressed = MutableStateFlow(false)

    // The light-saber screens name the same flag adStateHolder.
    val adStateHolder: MutableStateFlow<Boolean> get() = backPressed
}
