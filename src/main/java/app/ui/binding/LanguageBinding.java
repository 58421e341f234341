/*
 * Collects the language screen's views into final fields: a RecyclerView of languages, back and
 * action icons, and two ad blocks, each made of a RelativeLayout, a FrameLayout and a nested
 * NativeAdLayoutBinding. The constructor takes ten views and fills thirteen fields, so three of
 * the fields are extra names, not extra views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.activity_language. The row-tap handler names three views otherwise:
 * selectIcon is ivAction, adLoadingLayout the second ad block (layoutAdSecond) and adContainer the
 * first (layoutAd).
 */
public final class LanguageBinding implements ViewBinding {
  public final LinearLayout root;
  public final NativeAdLayoutBinding languageAdLayout;
  public final NativeAdLayoutBinding language2AdLayout;
  public final RelativeLayout layoutAd;
  public final RelativeLayout layoutAdSecond;
  public final ImageView ivAction;
  public final ImageView ivBack;
  public final FrameLayout frameAd;
  public final FrameLayout frameAdSecond;
  public final RecyclerView rcvLanguage;
  public final ImageView selectIcon;
  public final RelativeLayout adLoadingLayout;
  public final RelativeLayout adContainer;

  /**
   * Arguments are stored as passed, with no null check.
   */
  public LanguageBinding(LinearLayout root, NativeAdLayoutBinding languageAdLayout,
      NativeAdLayoutBinding language2AdLayout, RelativeLayout layoutAd, RelativeLayout layoutAdSecond,
      ImageView ivAction, ImageView ivBack, FrameLayout frameAd, FrameLayout frameAdSecond,
      RecyclerView rcvLanguage) {
    this.root = root;
    this.languageAdLayout = languageAdLayout;
    this.language2AdLayout = language2AdLayout;
    this.layoutAd = layoutAd;
    this.layoutAdSecond = layoutAdSecond;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.frameAd = frameAd;
    this.frameAdSecond = frameAdSecond;
    this.rcvLanguage = rcvLanguage;
    // These three fields are the same objects as ivAction, layoutAdSecond and layoutAd, so a
    // visibility change made through either name shows under both.
    this.selectIcon = ivAction;
    this.adLoadingLayout = layoutAdSecond;
    this.adContainer = layoutAd;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
