/*
 * Same binding-first setup as the alert variant, but the root goes into a BottomSheetDialog whose
 * show listener receives the dialog itself, and onStart makes the window transparent.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.DialogFragment

abstract class BindingBottomSheetDialogFragment<VBinding : ViewBinding> : DialogFragment() {

    abstract fun createBinding(): VBinding
    /**
     * Assigned only in onCreateDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.binding = createBinding()
        // Called before the dialog is built, so overrides may read binding but not dialog.
        onBindingReady()
        isCancelable = true
        return BottomSheetDialog(requireContext(), 0).run {
            setContentView(this@BindingBottomSheetDialogFragment.binding.root)
            setOnShowListener(BottomSheetShowListener(this))
            this
        }
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun onBindingReady() {
    }
}
