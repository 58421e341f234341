/*
 * Holds the views of a screen rooted at a RelativeLayout: a header, body, frames, a shimmer
 * loading layout, six images, a RecyclerView, a divider and a nested NativeAdLayoutBinding. The
 * constructor sets each generic field and copies the same view into a second field, so
 * flAdPlaceholder is frame, loadingContainer is shimmer, image1 and image2 are the collapse
 * buttons, image3 to image6 are the bomb and gun images, and rvCategory is recycler. getRoot
 * returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeAdLargeBinding implements ViewBinding {
  public final RelativeLayout root;
  public final LinearLayout body;
  public final ImageView image4;
  public final RecyclerView recycler;
  public final ImageView image5;
  public final RelativeLayout header;
  public final ImageView image1;
  /**
   * Nested binding for the included ad layout; its own getRoot gives its FrameLayout.
   */
  public final NativeAdLayoutBinding adContent;
  public final ImageView image3;
  public final FrameLayout frame;
  public final View divider;
  public final ConstraintLayout constraint;
  public final ShimmerFrameLayout shimmer;
  public final ImageView image6;
  public final ImageView image2;
  // The light-saber screen reads the same views under its layout's names.
  public final FrameLayout flAdPlaceholder;
  public final ShimmerFrameLayout loadingContainer;
  public final LinearLayout adContainerView;
  public final RelativeLayout apparebanner;
  public final ImageView bannerCollapseButton;
  public final ImageView bannerCollapseButton2;
  public final ConstraintLayout bombDetailRoot;
  public final ImageView bombImage;
  public final ImageView bombMarkImg;
  public final ImageView gunCocking;
  public final ImageView gunShoot;
  public final RecyclerView rvCategory;

  /**
   * Parameters come in a different order from the fields, with adContent second and divider last,
   * so positional callers must follow this list.
   */
  public NativeAdLargeBinding(RelativeLayout root, NativeAdLayoutBinding adContent, FrameLayout frame, ShimmerFrameLayout shimmer, LinearLayout body, RelativeLayout header, ImageView image1, ImageView image2, ConstraintLayout constraint, ImageView image3, ImageView image4, ImageView image5, ImageView image6, RecyclerView recycler, View divider) {
    this.root = root;
    this.adContent = adContent;
    this.frame = frame;
    this.shimmer = shimmer;
    this.body = body;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.constraint = constraint;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.recycler = recycler;
    this.divider = divider;
    // Each alias is the same object as its generic field, so a change made through either name
    // shows through the other; root, adContent and divider have no alias.
    this.flAdPlaceholder = frame;
    this.loadingContainer = shimmer;
    this.adContainerView = body;
    this.apparebanner = header;
    this.bannerCollapseButton = image1;
    this.bannerCollapseButton2 = image2;
    this.bombDetailRoot = constraint;
    this.bombImage = image3;
    this.bombMarkImg = image4;
    this.gunCocking = image5;
    this.gunShoot = image6;
    this.rvCategory = recycler;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
