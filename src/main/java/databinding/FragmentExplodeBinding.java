/*
 * Inflates the bomb explosion layout and finds its two ImageViews by id; because the constructor
 * is private, inflate is the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import time.bomb.simulator.pranksounds.R;

/** Binding of R.layout.fragment_bomb_explode (BombExplodeFragment). */
public final class FragmentExplodeBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageExplode;
  public final ImageView imageGif;

  private FragmentExplodeBinding(FrameLayout root) {
    this.root = root;
    // Uses FragmentDetailBinding's lookup, so a missing view fails the same way, with its resource
    // name in a NullPointerException.
    this.imageExplode = FragmentDetailBinding.find(root, R.id.imageExplode);
    this.imageGif = FragmentDetailBinding.find(root, R.id.imageGif);
  }

  public static FragmentExplodeBinding inflate(LayoutInflater inflater) {
    return new FragmentExplodeBinding((FrameLayout) inflater.inflate(R.layout.fragment_bomb_explode, null, false));
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
