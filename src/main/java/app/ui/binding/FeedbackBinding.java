/*
 * Holds the feedback screen's views exactly as the constructor receives them. Nothing is inflated
 * or looked up here. The two send frames form a pair, and only one of them shows at a time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FeedbackBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView backButton;
  // shown while the field is empty
  public final FrameLayout sendButtonDisabled;
  // shown while the field has text; it sends
  public final FrameLayout sendButton;
  public final TextInputEditText feedbackInput;

  /**
   * sendButtonDisabled and sendButton are both FrameLayouts. Swapping their arguments still
   * compiles but inverts the empty and filled states.
   */
  public FeedbackBinding(LinearLayout root, ImageView backButton, FrameLayout sendButtonDisabled,
      FrameLayout sendButton, TextInputEditText feedbackInput) {
    this.root = root;
    this.backButton = backButton;
    this.sendButtonDisabled = sendButtonDisabled;
    this.sendButton = sendButton;
    this.feedbackInput = feedbackInput;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
