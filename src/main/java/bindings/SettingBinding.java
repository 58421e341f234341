/*
 * Holds the settings layout's views as final fields: a back button, five row layouts and two
 * SwitchCompat toggles named for flash and vibrate. The constructor stores its nine arguments as
 * given, with no lookup or null check, and getRoot returns the LinearLayout root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SettingBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView backButton;
  public final LinearLayout row1;
  public final LinearLayout row2;
  public final LinearLayout row3;
  public final LinearLayout row4;
  public final LinearLayout row5;
  public final SwitchCompat flashSwitch;
  public final SwitchCompat vibrateSwitch;

  /**
   * The five rows share one type, so only the argument order decides which row lands in which
   * field.
   */
  public SettingBinding(LinearLayout root, ImageView backButton, LinearLayout row1, LinearLayout row2,
      LinearLayout row3, LinearLayout row4, LinearLayout row5, SwitchCompat flashSwitch,
      SwitchCompat vibrateSwitch) {
    this.root = root;
    this.backButton = backButton;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.flashSwitch = flashSwitch;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
