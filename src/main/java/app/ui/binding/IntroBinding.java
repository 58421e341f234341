/*
 * Gathers the intro layout's views into final fields so callers reach them without lookups: a
 * ViewPager2 with its dots indicator, text buttons, an overlay with a title and a message, and ad
 * slots built from frames and nested NativeAdLayoutBinding objects. The constructor only stores
 * what it is given, so whoever builds it must find all fourteen views and pass them in order.
 * getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of R.layout.activity_intro. The fields keep the names IntroActivity gives them:
 * skipButton is the "Next" control (R.id.btnNext, next page) and nextButton the "Skip" control
 * (R.id.btnSkip, straight to Home).
 */
public final class IntroBinding implements ViewBinding {
  public final LinearLayout root;
  /**
   * Both ad fields share one binding type, so only the argument order decides which nested
   * instance goes to each.
   */
  public final NativeAdLayoutBinding nativeOb1;
  public final NativeAdLayoutBinding nativeOb3;
  public final RelativeLayout adLayout;
  public final TextView skipButton;
  /**
   * Typed with the material widget library's TextView rather than android.widget.TextView, so code
   * reading this field sees that class.
   */
  public final com.rey.material.widget.TextView nextButton;
  public final TextView startButton;
  public final TextView overlayMessage;
  public final DotsIndicator dotsIndicator;
  public final FrameLayout firstAdFrame;
  public final FrameLayout secondAdFrame;
  public final TextView overlayTitle;
  public final RelativeLayout overlayLayout;
  public final ViewPager2 viewPager;

  public IntroBinding(LinearLayout root, NativeAdLayoutBinding nativeOb1, NativeAdLayoutBinding nativeOb3,
      RelativeLayout adLayout, TextView skipButton, com.rey.material.widget.TextView nextButton,
      TextView startButton, TextView overlayMessage, DotsIndicator dotsIndicator, FrameLayout firstAdFrame,
      FrameLayout secondAdFrame, TextView overlayTitle, RelativeLayout overlayLayout, ViewPager2 viewPager) {
    this.root = root;
    this.nativeOb1 = nativeOb1;
    this.nativeOb3 = nativeOb3;
    this.adLayout = adLayout;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.startButton = startButton;
    this.overlayMessage = overlayMessage;
    this.dotsIndicator = dotsIndicator;
    this.firstAdFrame = firstAdFrame;
    this.secondAdFrame = secondAdFrame;
    this.overlayTitle = overlayTitle;
    this.overlayLayout = overlayLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
