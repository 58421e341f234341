package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.binding.BindingRef;

public final class GridLayoutAltBinding implements BindingRef {
  public final LinearLayout root;
  public final GridView grid;

  public GridLayoutAltBinding(LinearLayout root, GridView grid) {
    this.root = root;
    this.grid = grid;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
