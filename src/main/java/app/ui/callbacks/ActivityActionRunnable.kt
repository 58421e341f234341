/*
 * Performs one of three deferred UI steps on a NativeFullscreen2Activity as a Runnable, with the
 * integer action choosing the step.
 */
package app.ui.callbacks

import android.view.View
import com.ameno.ads.native_full.NativeFullscreen2Activity

/**
 * Runs one of the delayed UI actions of [NativeFullscreen2Activity], selected by [action].
 */
class ActivityActionRunnable(
    val activity: NativeFullscreen2Activity,
    val action: Int,
) : Runnable {
    override fun run() {
        // Action 0 dismisses the dialog and 1 shows and enables the close button. Any other value
        // clicks the close button. A null view turns that step into a no-op.
        when (action) {
            0 -> {
                activity.dialog?.dismiss()
            }

            1 -> {
                activity.closeButton?.visibility = View.VISIBLE
                activity.closeButton?.isFocusable = true
                activity.closeButton?.isClickable = true
            }

            else -> {
                activity.closeButton?.performClick()
            }
        }
    }

}
