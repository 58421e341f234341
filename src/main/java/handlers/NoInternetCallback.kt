package handlers

import androidx.fragment.app.Fragment
import app.functions.Action

/**
 * OK of a detail screen's no-internet dialog (currentFrame 3 light saber, 4 taser): leaves the
 * screen.
 */
class NoInternetCallback(val fragment: Fragment, val currentFrame: Int) : Action {

    override fun invoke() {
        if (fragment.isAdded) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
