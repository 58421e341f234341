/*
 * View binding whose LinearLayout container holds a FrameLayout, with a layout type number
 * recorded next to them. The type is stored but does not change the root: getRoot returns the
 * container for 0 through 10 and for any other value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
  /**
   * Read only by getRoot, where every branch yields the same view.
   */
  public final int layoutType;
  public final LinearLayout container;
  public final FrameLayout frame;

  public SwitchableBinding(LinearLayout container, FrameLayout frame, int type) {
    this.layoutType = type;
    this.container = container;
    this.frame = frame;
  }

  // Every layout variant shares the same root
  @Override
  public View getRoot() {
    switch (this.layoutType) {
      case 0 :
        return this.container;
      case 1 :
        return this.container;
      case 2 :
        return this.container;
      case 3 :
        return this.container;
      case 4 :
        return this.container;
      case 5 :
        return this.container;
      case 6 :
        return this.container;
      case 7 :
        return this.container;
      case 8 :
        return this.container;
      case 9 :
        return this.container;
      case 10 :
        return this.container;
      default :
        return this.container;
    }
  }
}
