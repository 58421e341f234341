/*
 * Wraps the inflated taser-gun list layout and keeps typed references to its action image, list
 * and banner views. inflate builds the layout with no parent and passes its LinearLayout root to
 * the private constructor, which resolves each child from its id through
 * FragmentDetailBinding.find; getRoot hands that root back for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import time.bomb.simulator.pranksounds.R;

/** Binding of R.layout.fragment_taser_gun_list (TaserGunListFragment). */
public final class FragmentTaserGunListBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView imageAction;
  public final RecyclerView recyclerView;
  public final LinearLayout bannerLayout;
  public final FrameLayout bannerContainer;
  public final ShimmerFrameLayout bannerShimmer;

  private FragmentTaserGunListBinding(LinearLayout root) {
    this.root = root;
    this.imageAction = FragmentDetailBinding.find(root, R.id.imageAction);
    this.recyclerView = FragmentDetailBinding.find(root, R.id.recyclerView);
    this.bannerLayout = FragmentDetailBinding.find(root, R.id.bannerLayout);
    this.bannerContainer = FragmentDetailBinding.find(root, R.id.bannerContainer);
    this.bannerShimmer = FragmentDetailBinding.find(root, R.id.bannerShimmer);
  }

  public static FragmentTaserGunListBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's top element to be a LinearLayout, otherwise inflate throws
    // ClassCastException; with a null parent the caller must add the view itself.
    return new FragmentTaserGunListBinding((LinearLayout) inflater.inflate(R.layout.fragment_taser_gun_list, null, false));
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
