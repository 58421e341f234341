/*
 * Keeps the welcome-back layout's views as final fields: a background image, hand and touch icons,
 * and an ad area with its frame and a nested NativeAdLayoutBinding. The constructor stores its
 * seven arguments without checks, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.activity_welcome_back. adLayout is layoutAds under the loader's name. */
public final class WelcomeBackBinding implements ViewBinding {
  public final RelativeLayout root;
  public final NativeAdLayoutBinding nativeAd;
  public final RelativeLayout layoutAds;
  public final RelativeLayout adLayout;
  public final ImageView bg;
  public final ImageView handVibrate;
  public final FrameLayout nativeContainer;
  public final ImageView iconTouch;

  public WelcomeBackBinding(RelativeLayout root, NativeAdLayoutBinding nativeAd, RelativeLayout layoutAds,
      ImageView bg, ImageView handVibrate, FrameLayout nativeContainer, ImageView iconTouch) {
    this.root = root;
    this.nativeAd = nativeAd;
    this.layoutAds = layoutAds;
    // Same object as layoutAds, so showing or hiding the view through either field affects that
    // one view.
    this.adLayout = layoutAds;
    this.bg = bg;
    this.handVibrate = handVibrate;
    this.nativeContainer = nativeContainer;
    this.iconTouch = iconTouch;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
