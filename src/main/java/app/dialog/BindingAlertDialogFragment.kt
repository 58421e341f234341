package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding as BindingRef
import androidx.fragment.app.DialogFragment as DialogFragmentBase
import androidx.appcompat.app.AlertDialog.Builder as HttpResponse

abstract class BindingAlertDialogFragment<VBinding : BindingRef> : DialogFragmentBase() {

    abstract fun createBinding(): VBinding
    lateinit var binding: VBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before onBindingReady, where subclasses wire their listeners.
        binding = createBinding()
        onBindingReady()
        isCancelable = true
        val builder = HttpResponse(requireActivity())
        builder.setView(this.binding.root)
        return builder.create()
    }

    final override fun onStart() {
        super.onStart()
        // A transparent window background, so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun onBindingReady() {
    }
}
