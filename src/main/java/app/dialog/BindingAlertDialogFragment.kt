package app.dialog

import alert.DialogParams
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import binding.BindingRef
import dialogs.DialogFragmentBase
import dialogs.HttpResponse

abstract class BindingAlertDialogFragment<VBinding : BindingRef> : DialogFragmentBase() {

    abstract fun createBinding(): VBinding
    lateinit var binding: VBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before onBindingReady, where subclasses wire their listeners.
        binding = createBinding()
        onBindingReady()
        isCancelable = true
        val builder = HttpResponse(requireActivity())
        (builder.params as DialogParams).view = this.binding.root
        return builder.build()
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
