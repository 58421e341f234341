/*
 * Holds the taser detail screen's views as the constructor receives them, with no lookup by id.
 * TouchListener reaches image5 through the fragment's binding. It shows image5 on touch down and
 * hides it with GONE on release or cancel, so image5 is the spark. adContent is a nested binding
 * rather than a view. getRoot hands out the RelativeLayout root.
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

public final class FragmentTaserGunDetailBinding implements ViewBinding {
  public final RelativeLayout root;
  public final LinearLayout body;
  public final ImageView image1;
  public final RecyclerView recycler;
  public final ImageView image3;
  /**
   * The spark is hidden with GONE, so it takes no layout space while the taser is not pressed.
   */
  public final ImageView image5;
  public final View divider1;
  public final ImageView image2;
  public final FrameLayout frame;
  public final RelativeLayout header;
  public final NativeAdLayoutBinding adContent;
  public final ShimmerFrameLayout shimmer;
  public final ImageView image4;
  public final View divider2;

  /**
   * adContent is a nested binding for the ad content layout. The five ImageViews and two dividers
   * are assigned by position alone, so a swapped pair of arguments still compiles and binds the
   * wrong view.
   */
  public FragmentTaserGunDetailBinding(RelativeLayout root, NativeAdLayoutBinding adContent, FrameLayout frame, ShimmerFrameLayout shimmer, LinearLayout body, RelativeLayout header, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, RecyclerView recycler, View divider1, View divider2) {
    this.root = root;
    this.adContent = adContent;
    this.frame = frame;
    this.shimmer = shimmer;
    this.body = body;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.recycler = recycler;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
