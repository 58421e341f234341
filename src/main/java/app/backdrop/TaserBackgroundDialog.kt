/*
 * A bottom-sheet grid from which the user picks one of four taser background names. onBindingReady
 * takes TaserGunViewModel from the hosting activity and fills the grid through TaserGunAdapter. A
 * tap passes the chosen name to selectBackground and closes the sheet. Every dismissal, by tap or
 * by cancel, later calls dismissDialog on the same model, so this activity-scoped model is the
 * shared state linking the sheet to its host.
 */
package app.backdrop

import app.dialog.BindingBottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.GridLayoutSecondBinding
import androidx.viewbinding.ViewBindings
import app.viewmodel.TaserGunViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.GridView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity

class TaserBackgroundDialog : BindingBottomSheetDialogFragment<GridLayoutSecondBinding>() {

    /**
     * Null until onBindingReady runs while the fragment is added; every use goes through ?., so a
     * missing model silently skips the call.
     */
    var viewModel: TaserGunViewModel? = null

    // Inflates the layout and binds its views, failing on a missing one
    override fun createBinding(): GridLayoutSecondBinding {
        val view = layoutInflater.inflate(2131558497, null, false)
        var id = 2131362152
        // The drag handle is only checked for presence and is not stored in the binding.
        if ((ViewBindings.findChildViewById(view, 2131362152) as BottomSheetDragHandleView?) != null) {
            id = 2131362198
            val grid = ViewBindings.findChildViewById(view, 2131362198) as GridView?
            if (grid != null) {
                return GridLayoutSecondBinding(view as LinearLayout, grid)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady() {
        // The view model comes from the hosting activity, and the cast fails if that activity is
        // not a TaserTalraLinActivity.
        val activity = if (isAdded) requireActivity() as TaserTalraLinActivity else null
        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(TaserGunViewModel::class.java)
        }
        val backgrounds = listOf("taser_gun_bg_1", "taser_gun_bg_2", "taser_gun_bg_3", "taser_gun_bg_4")
        val adapter = TaserGunAdapter(backgrounds, requireActivity())
        binding.grid.adapter = adapter
        // The grid position indexes backgrounds directly, so tapping position 2 selects
        // taser_gun_bg_3.
        binding.grid.setOnItemClickListener { _, _, position, _ ->
            viewModel?.selectBackground(backgrounds[position])
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        dialog.window!!.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dismissDialog runs about 100 ms after the dismissal, on the main thread, instead of
        // inside onDismiss itself.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { viewModel?.dismissDialog() }, 100)
    }
}
