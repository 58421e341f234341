/*
 * Bottom-sheet dialog that shows four background thumbnails in a grid and wires item clicks to a
 * shared skin listener in mode 0. The base class calls createBinding and then onBindingReady while
 * it builds the dialog, so the grid adapter is in place before the sheet shows. onCreateDialog
 * then pins the window to the bottom, and onDismiss schedules a follow-up task.
 */
package app.backdrop

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.GridView
import android.widget.LinearLayout
import app.dialog.BindingBottomSheetDialogFragment
import app.ui.binding.GridLayoutBinding
import app.ui.callbacks.DelayedFragmentTask
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import androidx.lifecycle.ViewModelProvider
import time.bomb.simulator.pranksounds.ui.activity.gun.TalraLinActivity
import viewmodel.SkinViewModel
import androidx.viewbinding.ViewBindings

class GunSkinFragment : BindingBottomSheetDialogFragment<GridLayoutBinding>() {

    override fun createBinding(): GridLayoutBinding {
        val view = layoutInflater.inflate(2131558495, null, false)
        // missingId always holds the ID about to be checked, so the exception names the first
        // absent view; with the drag handle present but no grid, the message names the grid ID.
        var missingId = 2131362152
        if ((ViewBindings.findChildViewById(view, 2131362152) as BottomSheetDragHandleView?) != null) {
            missingId = 2131362198
            val grid = ViewBindings.findChildViewById(view, 2131362198) as GridView?
            if (grid != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                return GridLayoutBinding(view as LinearLayout, grid)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var viewModel: SkinViewModel? = null

    override fun onBindingReady() {
        // When not added, viewModel stays null. When added, a host other than TalraLinActivity
        // throws ClassCastException.
        val activity = when {
            isAdded.not() -> {
                null
            }

            else -> {
                requireActivity() as TalraLinActivity
            }
        }

        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(SkinViewModel::class.java)
        }


        // These are drawable resource names, and the adapter turns each one into a resource ID
        // when it draws the row.
        val thumbnails = listOf(*arrayOf("gun_bg_1", "taser_gun_bg_2", "taser_gun_bg_3", "taser_gun_bg_4"))
        // requireActivity throws IllegalStateException when no activity is attached.
        val hostActivity = requireActivity()
        val adapter = SkinListAdapter(thumbnails, hostActivity, 0)
        binding.grid.adapter = adapter
        binding.grid.setOnItemClickListener(SkinItemClickListener(this, adapter, 0))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        dialog.window!!.run {
            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentTask(this, 11), 100)
    }
}
