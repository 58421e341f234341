/*
 * Holds the views of a RelativeLayout-rooted ad placeholder: top and inner FrameLayouts, a shimmer
 * loading layout, a LinearLayout body with icon and image, a RecyclerView, a divider and a
 * RelativeLayout footer. getRoot returns the root, and every reference is final and set once by
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerAdBinding implements ViewBinding {
  public final RelativeLayout root;
  public final LinearLayout bodyLayout;
  public final FrameLayout frameTop;
  public final FrameLayout frame;
  public final RecyclerView recycler;
  public final RelativeLayout footer;
  public final View divider;
  public final ShimmerFrameLayout shimmer;
  public final ImageView imageView;
  public final ImageView iconView;

  /**
   * Parameter order differs from field order, with frame and shimmer second and third and footer
   * last, so positional calls must follow this list.
   */
  public ShimmerAdBinding(RelativeLayout root, FrameLayout frame, ShimmerFrameLayout shimmer, LinearLayout bodyLayout, ImageView iconView, FrameLayout frameTop, ImageView imageView, RecyclerView recycler, View divider, RelativeLayout footer) {
    this.root = root;
    this.frame = frame;
    this.shimmer = shimmer;
    this.bodyLayout = bodyLayout;
    this.iconView = iconView;
    this.frameTop = frameTop;
    this.imageView = imageView;
    this.recycler = recycler;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
