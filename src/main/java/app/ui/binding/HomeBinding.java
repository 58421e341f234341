/*
 * Holds three views for direct access, each stored once by the constructor exactly as passed, with
 * no lookup or null check: a LinearLayout root, a settings ImageView and a RecyclerView; getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView settingButton;
  public final RecyclerView categoryList;

  public HomeBinding(LinearLayout root, ImageView settingButton, RecyclerView categoryList) {
    this.root = root;
    this.settingButton = settingButton;
    this.categoryList = categoryList;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
