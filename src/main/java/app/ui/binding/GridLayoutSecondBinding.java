/*
 * Binding with the same shape as the other grid bindings: a final LinearLayout root and its
 * GridView, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GridLayoutSecondBinding implements ViewBinding {
  public final LinearLayout root;
  public final GridView grid;

  public GridLayoutSecondBinding(LinearLayout root, GridView grid) {
    this.root = root;
    this.grid = grid;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
