/*
 * Builds the bomb detail screen's binding by inflating its layout and looking up each child by id,
 * and fails at once when a child is absent. inflate is the only way in, since the constructor is
 * private. The find helper is package-visible, and FragmentExplodeBinding uses it as well.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import time.bomb.simulator.pranksounds.R;

/**
 * Binding of R.layout.fragment_bomb_detail (BombDetailFragment). The back callback reads three of
 * its views under other names: controlLayout is layoutTimer, countdownLayout is textStatus and
 * startLayout is layoutStart.
 */
public final class FragmentDetailBinding implements ViewBinding {
  public final LinearLayout root;
  public final FrameLayout nativeContainer;
  public final LinearLayout btnCategory;
  public final ImageView imageSetting;
  public final RecyclerView recyclerCategory;
  public final ImageView imageBomb;
  public final TextView textStatus;
  public final LinearLayout layoutTimer;
  public final TextView btnDecrease;
  public final TextView textLevel;
  public final TextView btnIncrease;
  public final LinearLayout layoutStart;
  public final LinearLayout bannerLayout;
  public final FrameLayout bannerContainer;
  public final ShimmerFrameLayout bannerShimmer;
  public final LinearLayout controlLayout;
  public final TextView countdownLayout;
  public final LinearLayout startLayout;

  /**
   * Lookups run in field order, so the exception names the first missing id in this list.
   */
  private FragmentDetailBinding(LinearLayout root) {
    this.root = root;
    this.nativeContainer = find(root, R.id.nativeContainer);
    this.btnCategory = find(root, R.id.btnCategory);
    this.imageSetting = find(root, R.id.imageSetting);
    this.recyclerCategory = find(root, R.id.recyclerCategory);
    this.imageBomb = find(root, R.id.imageBomb);
    this.textStatus = find(root, R.id.textStatus);
    this.layoutTimer = find(root, R.id.layoutTimer);
    this.btnDecrease = find(root, R.id.btnDecrease);
    this.textLevel = find(root, R.id.textLevel);
    this.btnIncrease = find(root, R.id.btnIncrease);
    this.layoutStart = find(root, R.id.layoutStart);
    this.bannerLayout = find(root, R.id.bannerLayout);
    this.bannerContainer = find(root, R.id.bannerContainer);
    this.bannerShimmer = find(root, R.id.bannerShimmer);
    // These are assigned after the lookups, so they hold the same objects and trigger no second
    // search.
    this.controlLayout = this.layoutTimer;
    this.countdownLayout = this.textStatus;
    this.startLayout = this.layoutStart;
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root view are not applied. The cast throws
    // if the layout's top view is not a LinearLayout.
    return new FragmentDetailBinding((LinearLayout) inflater.inflate(R.layout.fragment_bomb_detail, null, false));
  }

  /** Fails fast, naming the resource of a missing child. */
  static <T extends View> T find(View root, int id) {
    // T is inferred from the field being assigned, so a view of another class fails with a
    // ClassCastException at that assignment, not with the message below.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the full package:type/entry name, and it throws if the id itself is
      // unknown.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
