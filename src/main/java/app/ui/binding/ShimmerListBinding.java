/*
 * Binding for a LinearLayout-rooted list placeholder holding a FrameLayout, a shimmer loading
 * layout, a LinearLayout body with an icon, a RecyclerView and a divider; getRoot returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout bodyLayout;
  public final RecyclerView recycler;
  public final FrameLayout frame;
  public final View divider;
  public final ShimmerFrameLayout shimmer;
  public final ImageView iconView;

  /**
   * Parameters follow neither the field order nor view nesting: frame and shimmer come before
   * bodyLayout, and divider is last.
   */
  public ShimmerListBinding(LinearLayout root, FrameLayout frame, ShimmerFrameLayout shimmer, LinearLayout bodyLayout, ImageView iconView, RecyclerView recycler, View divider) {
    this.root = root;
    this.frame = frame;
    this.shimmer = shimmer;
    this.bodyLayout = bodyLayout;
    this.iconView = iconView;
    this.recycler = recycler;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
