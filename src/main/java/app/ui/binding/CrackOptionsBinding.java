/*
 * Holds the wallpaper dialog's three options in the order given. CrackOptionClickListener maps
 * selector 0, 1 or 2 to BOTH, HOME or LOCK.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of the crack screen's wallpaper choices (R.layout.dialog_crack_options). */
public final class CrackOptionsBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView firstOption;
  public final TextView secondOption;
  public final TextView thirdOption;

  /**
   * No view is checked here; a null passed in stays null.
   */
  public CrackOptionsBinding(LinearLayout root, TextView firstOption, TextView secondOption, TextView thirdOption) {
    this.root = root;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
