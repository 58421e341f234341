/*
 * View binding pairing a LinearLayout root with one FrameLayout inside it; getRoot hands back the
 * LinearLayout, which the constructor fixes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
  public final LinearLayout root;
  public final FrameLayout frame;

  public SimpleFrameBinding(LinearLayout root, FrameLayout frame) {
    this.root = root;
    this.frame = frame;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
