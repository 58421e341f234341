/*
 * Builds a modal spinner dialog, with an optional white caption, over a translucent black window;
 * createLoadingDialog is the captionless form. It is returned already showing and cannot be
 * cancelled, so callers must keep it and dismiss it themselves.
 */
package loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The full-screen "loading ad" dialogs shown just before an ad; each is returned already showing. */
object LoadingDialogs {
    @JvmStatic
    fun createLoadingDialog(activity: Activity): Dialog = createLoadingDialogWithText(activity, "")

    @JvmStatic
    fun createLoadingDialogWithText(activity: Activity, text: String): Dialog {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(activity))
            // An empty text adds no caption, which gives createLoadingDialog a spinner alone.
            if (text.isNotEmpty()) addView(TextView(activity).apply { this.text = text; setTextColor(Color.WHITE) })
        }
        return Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            // Alpha 0x99 is 153 of 255, roughly 60 percent black.
            window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
            show()
        }
    }
}
