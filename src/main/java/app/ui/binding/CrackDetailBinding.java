/*
 * Inflates the crack-detail layout and looks up each child by id. find throws when a child is
 * missing, so a layout that drops a view fails during inflate instead of later. CrackListBinding
 * uses the same package-private find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import time.bomb.simulator.pranksounds.R;

/** Binding of the crack-screen detail (R.layout.fragment_crack_detail). */
public final class CrackDetailBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView imageCrack;
  public final ImageView ivBack;
  public final TextView tvSetWallpaper;
  public final RecyclerView rcvCategory;
  public final FrameLayout loadingView;

  private CrackDetailBinding(FrameLayout root) {
    this.root = root;
    this.imageCrack = find(root, R.id.imageCrack);
    this.ivBack = find(root, R.id.ivBack);
    this.tvSetWallpaper = find(root, R.id.tvSetWallpaper);
    this.rcvCategory = find(root, R.id.rcvCategory);
    this.loadingView = find(root, R.id.loadingView);
  }

  public static CrackDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places root itself. The cast
    // needs the layout's root to be a FrameLayout.
    return new CrackDetailBinding((FrameLayout) inflater.inflate(R.layout.fragment_crack_detail, null, false));
  }

  /** Fails fast, naming the resource of a missing child. */
  static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the numeric id into its readable resource name for the exception
      // message.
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
