/*
 * Holds the gun list screen's views as handed to the constructor. These are the item list plus an
 * ad area: a placeholder frame, a loading shimmer, an ad container and a collapse button. adLayout
 * is typed only as View, so nothing here fixes which layout class fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of R.layout.fragment_list_item (GunListFragment); the shape of ShimmerListBinding. */
public final class GunListBinding implements ViewBinding {
  public final LinearLayout root;
  public final FrameLayout flAdPlaceholder;
  public final ShimmerFrameLayout loadingContainer;
  public final LinearLayout adContainerView;
  public final ImageView listBannerCollapseButton;
  public final RecyclerView listItem;
  public final View adLayout;

  /**
   * root and adContainerView are both LinearLayout. Swapping them still compiles, and getRoot
   * would then return the ad container.
   */
  public GunListBinding(LinearLayout root, FrameLayout flAdPlaceholder, ShimmerFrameLayout loadingContainer, LinearLayout adContainerView, ImageView listBannerCollapseButton, RecyclerView listItem, View adLayout) {
    this.root = root;
    this.flAdPlaceholder = flAdPlaceholder;
    this.loadingContainer = loadingContainer;
    this.adContainerView = adContainerView;
    this.listBannerCollapseButton = listBannerCollapseButton;
    this.listItem = listItem;
    this.adLayout = adLayout;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
