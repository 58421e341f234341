/*
 * Bottom-anchored alert dialog offering three text options, each tied to a shared click listener
 * with its own index, plus a view model taken from the host activity. The base class runs
 * createBinding and then onBindingReady while it creates the dialog. Dismissal schedules a delayed
 * task on the main thread.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.CrackOptionsBinding
import app.ui.callbacks.DelayedFragmentTask
import androidx.lifecycle.ViewModelProvider
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity
import viewmodel.CrackViewModel
import androidx.viewbinding.ViewBindings

class CrackDialogFragment : BindingAlertDialogFragment<CrackOptionsBinding>() {

    /**
     * Stays null when the fragment is not added at binding time.
     */
    var viewModel: CrackViewModel? = null

    override fun createBinding(): CrackOptionsBinding {
        val view = layoutInflater.inflate(2131558505, null, false)
        // The three options are checked in order, and missingId names the first one absent; for
        // example, it names the third option's ID when only the first two exist.
        var missingId = 2131362019
        val firstOption = ViewBindings.findChildViewById(view, 2131362019) as TextView?
        if (firstOption != null) {
            missingId = 2131362024
            val secondOption = ViewBindings.findChildViewById(view, 2131362024) as TextView?
            if (secondOption != null) {
                missingId = 2131362025
                val thirdOption = ViewBindings.findChildViewById(view, 2131362025) as TextView?
                if (thirdOption != null) {
                    return CrackOptionsBinding(view as LinearLayout, firstOption, secondOption, thirdOption)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady() {
        val activity = when {
            isAdded.not() -> {
                null
            }

            else -> {
                // A host other than CrackDetailActivity throws ClassCastException here.
                requireActivity() as CrackDetailActivity
            }
        }

        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(CrackViewModel::class.java)
        }

        // The indexes do not follow view order: thirdOption gets 0, firstOption 1 and secondOption
        // 2.
        binding.thirdOption.setOnClickListener(CrackOptionClickListener(this, 0))
        binding.firstOption.setOnClickListener(CrackOptionClickListener(this, 1))
        binding.secondOption.setOnClickListener(CrackOptionClickListener(this, 2))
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
        // Runs 100 ms after super.onDismiss has completed.
        Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentTask(this, 10), 100)
    }
}
