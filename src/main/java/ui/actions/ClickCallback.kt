/*
 * Handles clicks from the crack detail screen. Kind 0 opens a CrackDialogFragment. Any other kind
 * treats the clicked item as a Category and either presses back or restarts MainActivity with that
 * category's key.
 */
package ui.actions

import android.content.Intent
import app.dialog.CrackDialogFragment
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.MainActivity
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment

class ClickCallback(
    private val fragment: CrackDetailFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val dialog = CrackDialogFragment()
                dialog.show(fragment.parentFragmentManager, "WallpaperFragment")
            }
            else -> {
                // An item that is not a Category throws ClassCastException here.
                val category = item as Category
                if (category.key == "home_crack_screen") {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
                    // Clearing the task leaves the relaunched MainActivity alone on a fresh task,
                    // with the key passed in the "target" extra.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("target", category.key)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
