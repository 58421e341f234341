/*
 * Builds a feedback screen by inflating its layout by hand into a FeedbackBinding, then attaching
 * back, send and text-change handlers to it. onCreate, onStop and onTouchEvent all cast binding to
 * FeedbackBinding, so inflateBinding must keep returning that type. Leaving the screen clears the
 * typed text, and a touch that reaches the activity hides the input cursor and the soft keyboard.
 */
package time.bomb.simulator.pranksounds.ui.activity

import androidx.viewbinding.ViewBinding

import app.ui.binding.FeedbackBinding

import app.ui.BaseActivity
import app.ui.FeedbackClickListener
import app.ui.SearchTextWatcher

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText

class FeedbackActivity : BaseActivity<ViewBinding>() {
    /**
     * Looks up the children in a fixed order, and the first null leaves run. The last two image
     * views are only required to exist and are not passed to FeedbackBinding.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558438, null, false)
        // id of the view checked last, reported if it is missing
        var id = 2131362012
        run {
            val backButton = ViewBindings.findChildViewById(view, 2131362012) as ImageView? ?: return@run
            id = 2131362036
            val feedbackFrame = ViewBindings.findChildViewById(view, 2131362036) as FrameLayout? ?: return@run
            id = 2131362040
            val submitButton = ViewBindings.findChildViewById(view, 2131362040) as FrameLayout? ?: return@run
            id = 2131362160
            val feedbackInput = ViewBindings.findChildViewById(view, 2131362160) as TextInputEditText? ?: return@run
            id = 2131362246
            if (ViewBindings.findChildViewById(view, 2131362246) as ImageView? == null) return@run
            id = 2131362247
            if (ViewBindings.findChildViewById(view, 2131362247) as ImageView? == null) return@run
            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return FeedbackBinding(view as LinearLayout, backButton, feedbackFrame, submitButton, feedbackInput)
        }
        // Reached only after a lookup returned null, and it turns that id into its resource name
        // for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as FeedbackBinding).backButton.setOnClickListener(FeedbackClickListener(this, 0))
        (binding as FeedbackBinding).feedbackInput.addTextChangedListener(SearchTextWatcher(this, 0))
        (binding as FeedbackBinding).sendButton.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * Clearing the input on every stop means text typed before leaving is gone when the user comes
     * back.
     */
    override fun onStop() {
        super.onStop()
        (binding as FeedbackBinding).feedbackInput.setText("")
    }

    /**
     * Returning true consumes every touch that reaches the activity. The keyboard is hidden only
     * when some view has focus and that view has a window token.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        (binding as FeedbackBinding).feedbackInput.isCursorVisible = false
        val inputManager = this.getSystemService("input_method") as InputMethodManager
        val focusedView: View? = this.currentFocus
        if (focusedView != null) {
            val windowToken: IBinder? = focusedView.windowToken
            if (windowToken != null) {
                inputManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        return true
    }
}
