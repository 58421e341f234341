/*
 * Holds the rating sheet's views exactly as the constructor receives them. ChoiceClickListener
 * reads option1 to option5 in order and fills every star whose position is below the picked index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of the rating sheet (ChoiceDialog): the text button and the five stars. */
public final class ChoiceDialogBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView textButton;
  public final ImageView option1;
  public final ImageView option2;
  public final ImageView option3;
  public final ImageView option4;
  public final ImageView option5;

  /**
   * Views are bound by argument position alone. option1 must be the leftmost star; a swapped pair
   * still compiles and fills the wrong stars.
   */
  public ChoiceDialogBinding(LinearLayout root, TextView textButton, ImageView option1,
      ImageView option2, ImageView option3, ImageView option4, ImageView option5) {
    this.root = root;
    this.textButton = textButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
