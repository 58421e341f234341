/*
 * Inflates the crack-list layout and binds its back button and list through
 * CrackDetailBinding.find. That method is package-private, so this class must stay in the same
 * package.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import time.bomb.simulator.pranksounds.R;

/** Binding of the crack-screen list (R.layout.fragment_crack_list). */
public final class CrackListBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView ivBack;
  public final RecyclerView rcvCrack;

  private CrackListBinding(LinearLayout root) {
    this.root = root;
    this.ivBack = CrackDetailBinding.find(root, R.id.ivBack);
    this.rcvCrack = CrackDetailBinding.find(root, R.id.rcvCrack);
  }

  public static CrackListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent; if the layout root is not a LinearLayout, the cast throws.
    return new CrackListBinding((LinearLayout) inflater.inflate(R.layout.fragment_crack_list, null, false));
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
