/*
 * Base dialog fragment that builds a view binding, lets subclasses wire it, and wraps its root in
 * an AlertDialog with a transparent window.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog

abstract class BindingAlertDialogFragment<VBinding : ViewBinding> : DialogFragment() {

    abstract fun createBinding(): VBinding
    lateinit var binding: VBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = createBinding()
        // Runs before the dialog exists, so the hook can use binding but not dialog. A subclass
        // that wants a non-cancelable dialog must set isCancelable after super.onCreateDialog
        // returns.
        onBindingReady()
        isCancelable = true
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(this.binding.root)
        return builder.create()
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
