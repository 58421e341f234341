package app.ui.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.ConfirmationDialogFragment

/**
 * Click listener of one fragment; kind 3 is the no-internet dialog's button, every other kind
 * (9, 10, 11, 15, 16, 17) is a screen's back button.
 */
class ButtonClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                // The dialog closes first, then its callback runs (it may leave the screen).
                val dialog = fragment as ConfirmationDialogFragment
                dialog.dismiss()
                dialog.dismissCallback?.invoke()
            }
            else -> {
                if (fragment.isAdded) {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
