/*
 * Stores the three views handed to its constructor, with no lookup or null check; getRoot returns
 * the RelativeLayout that contains them.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.activity_splash: the logo and the version label. */
public final class SplashBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView logo;
  public final TextView version;

  public SplashBinding(RelativeLayout root, ImageView logo, TextView version) {
    this.root = root;
    this.logo = logo;
    this.version = version;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
