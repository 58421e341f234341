/*
 * View binding for an item whose RelativeLayout root holds an icon, an image and a divider view;
 * the constructor takes divider before icon, unlike the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView icon;
  public final View divider;
  public final ImageView image;

  public ItemImageBinding(RelativeLayout root, View divider, ImageView icon, ImageView image) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
