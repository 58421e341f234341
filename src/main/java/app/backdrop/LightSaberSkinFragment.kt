/*
 * Bottom-sheet dialog listing four light-saber backgrounds in a grid, with the adapter and the
 * click listener both in mode 1. Building the dialog runs createBinding and then onBindingReady.
 * After that, onCreateDialog anchors the window at the bottom, and dismissing the dialog schedules
 * a delayed task on the main thread.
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
import app.ui.binding.GridLayoutAltBinding
import app.ui.callbacks.DelayedFragmentTask
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import androidx.lifecycle.ViewModelProvider
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity
import viewmodel.SkinViewModel
import androidx.viewbinding.ViewBindings

class LightSaberSkinFragment : BindingBottomSheetDialogFragment<GridLayoutAltBinding>() {
    override fun createBinding(): GridLayoutAltBinding {
        val view = layoutInflater.inflate(2131558496, null, false)
        var missingId = 2131362152
        // The drag handle is checked before the grid, and missingId advances only after a check
        // passes, so when both views are absent the exception names the handle.
        if ((ViewBindings.findChildViewById(view, 2131362152) as BottomSheetDragHandleView?) != null) {
            missingId = 2131362198
            val grid = ViewBindings.findChildViewById(view, 2131362198) as GridView?
            if (grid != null) {
                return GridLayoutAltBinding(view as LinearLayout, grid)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var viewModel: SkinViewModel? = null
    override fun onBindingReady() {
        // Null when the fragment is not added; when it is added, a host other than
        // LightSaberDetailActivity throws ClassCastException, so this dialog can only be shown
        // from that activity.
        val activity = when {
            isAdded.not() -> {
                null
            }

            else -> {
                requireActivity() as LightSaberDetailActivity
            }
        }
        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(SkinViewModel::class.java)
        }
        val thumbnails =
            listOf(*arrayOf("light_saber_bg_1", "light_saber_bg_2", "light_saber_bg_3", "light_saber_bg_4"))

        val hostActivity = requireActivity()
        // Mode 1 makes the adapter compare each row against the bgLightSaber preference and draw
        // its frame through Glide.
        val adapter = SkinListAdapter(thumbnails, hostActivity, 1)
        binding.grid.adapter = adapter
        binding.grid.setOnItemClickListener(SkinItemClickListener(this, adapter, 1))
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
        // Posted 100 ms after super.onDismiss returns, so it runs after the dismissal has been
        // handled.
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentTask(this, 12), 100)
    }
}
