/*
 * A bottom-sheet dialog showing a text button and five image options, each wired to a
 * ChoiceClickListener that carries its own index. createBinding inflates the layout and looks up
 * the six child views in a fixed order. onBindingReady reads that binding to attach the listeners
 * and give all five options the same image. onCreateDialog makes the sheet cancelable and pins its
 * window to the bottom.
 */
package app.backdrop

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BindingBottomSheetDialogFragment
import app.ui.binding.ChoiceDialogBinding
import androidx.viewbinding.ViewBindings

/**
 * callback is nullable and defaults to null, so any caller has to null-check it before invoking it
 * with a value.
 */
class ChoiceDialog(val callback: ((Any) -> Any?)? = null) : BindingBottomSheetDialogFragment<ChoiceDialogBinding>() {

    /**
     * Defaults to 5, the same count as the option views bound below.
     */
    var maxChoices = 5

    // Inflates the layout and binds its views, failing on a missing one
    override fun createBinding(): ChoiceDialogBinding {
        val view = layoutInflater.inflate(2131558504, null, false)
        // id always holds the view currently being looked up, so a failed lookup falls through to
        // the error path with the first missing id; if option3 is absent, for example, id still
        // holds option3's id there.
        var id = 2131362026
        val textButton = ViewBindings.findChildViewById<View>(view, 2131362026) as TextView?
        if (textButton != null) {
            id = 2131362260
            val option1 = ViewBindings.findChildViewById<View>(view, 2131362260) as ImageView?
            if (option1 != null) {
                id = 2131362261
                val option2 = ViewBindings.findChildViewById<View>(view, 2131362261) as ImageView?
                if (option2 != null) {
                    id = 2131362262
                    val option3 = ViewBindings.findChildViewById<View>(view, 2131362262) as ImageView?
                    if (option3 != null) {
                        id = 2131362263
                        val option4 = ViewBindings.findChildViewById<View>(view, 2131362263) as ImageView?
                        if (option4 != null) {
                            id = 2131362264
                            val option5 = ViewBindings.findChildViewById<View>(view, 2131362264) as ImageView?
                            if (option5 != null) {
                                // Reached only when all six views were found; the root cast to
                                // LinearLayout throws ClassCastException if the layout root is
                                // another view type.
                                return ChoiceDialogBinding(view as LinearLayout, textButton, option1, option2, option3, option4, option5)
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its resource name so the exception message names the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The text button gets index 0 and the options get 1 through 5, so one listener class tells
     * them apart by number.
     */
    override fun onBindingReady() {
        binding.textButton.setOnClickListener(ChoiceClickListener(this, 0))
        binding.option1.setOnClickListener(ChoiceClickListener(this, 1))
        binding.option2.setOnClickListener(ChoiceClickListener(this, 2))
        binding.option3.setOnClickListener(ChoiceClickListener(this, 3))
        binding.option4.setOnClickListener(ChoiceClickListener(this, 4))
        binding.option5.setOnClickListener(ChoiceClickListener(this, 5))
        binding.option1.setImageResource(2131231441)
        binding.option2.setImageResource(2131231441)
        binding.option3.setImageResource(2131231441)
        binding.option4.setImageResource(2131231441)
        binding.option5.setImageResource(2131231441)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        // window!! throws if the dialog has no window; BOTTOM gravity keeps the sheet at the lower
        // edge of the screen.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        return dialog
    }
}
