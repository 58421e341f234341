/*
 * Centered, non-cancelable alert dialog whose inflated layout must contain a frame, an image and a
 * text view. Only the frame is kept in the binding, and it is given a click listener.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.functions.Action
import app.ui.binding.SimpleFrameBinding
import app.ui.callbacks.ButtonClickListener
import androidx.viewbinding.ViewBindings

class ConfirmationDialogFragment constructor(
    val dismissCallback: Action? = null
) : BindingAlertDialogFragment<SimpleFrameBinding>() {

    override fun createBinding(): SimpleFrameBinding {
        val view = layoutInflater.inflate(2131558489, null, false)
        // Each check advances missingId before the next lookup, so a layout that has the frame but
        // no image names the image ID in the exception.
        var missingId = 2131362032
        val frame = ViewBindings.findChildViewById(view, 2131362032) as FrameLayout?
        if (frame != null) {
            missingId = 2131362260
            if ((ViewBindings.findChildViewById(view, 2131362260) as ImageView?) != null) {
                missingId = 2131362823
                if ((ViewBindings.findChildViewById(view, 2131362823) as TextView?) != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException.
                    return SimpleFrameBinding(view as LinearLayout, frame)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady() {
        binding.frame.setOnClickListener(ButtonClickListener(this, 3))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Replaces the true set by the base class, so back presses and outside touches cannot
        // dismiss the dialog.
        isCancelable = false
        dialog.window!!.run {
            setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
