package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;
import app.binding.BindingRef;
import app.viewutil.ViewFinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements BindingRef {
  public final int layoutType;
  public final FrameLayout frame;
  public final FrameLayout frame2;

  /**
   * Both factory methods pass the same root as frame and frame2; bindAd uses type 2 and
   * bindAdWithMedia uses type 3.
   */
  public NativeAdLayoutBinding(FrameLayout frame, FrameLayout frame2, int type) {
    this.layoutType = type;
    this.frame = frame;
    this.frame2 = frame2;
  }

  // Every layout variant shares the same root
  @Override
  public View getRoot() {
    switch (this.layoutType) {
      case 0 :
        return this.frame;
      case 1 :
        return this.frame;
      case 2 :
        return this.frame;
      case 3 :
        return this.frame;
      default :
        return this.frame;
    }
  }

  /**
   * Requires body, headline, imgLink, native_ad_view, nativeAdView and shimmerAdView, checked in
   * that order; a null lookup counts as missing. The found views are not kept, only their presence
   * matters.
   */
  public static NativeAdLayoutBinding bindAd(View root) {
    // Tracks the id of the view being looked up, reported if it is missing
    int missingId = R.id.body;
    TextView bodyView = (TextView)ViewFinder.findById(R.id.body, root);
    if(bodyView != null) {
      missingId = R.id.headline;
      TextView headlineView = (TextView)ViewFinder.findById(R.id.headline, root);
      if(headlineView != null) {
        missingId = R.id.imgLink;
        TextView linkView = (TextView)ViewFinder.findById(R.id.imgLink, root);
        if(linkView != null) {
          // The cast runs only after the first three views are found, so a root that is not a
          // FrameLayout throws ClassCastException only then.
          FrameLayout frameRoot = (FrameLayout)root;
          missingId = R.id.native_ad_view;
          RelativeLayout adContainer = (RelativeLayout)ViewFinder.findById(R.id.native_ad_view, root);
          if(adContainer != null) {
            missingId = R.id.nativeAdView;
            NativeAdView adView = (NativeAdView)ViewFinder.findById(R.id.nativeAdView, root);
            if(adView != null) {
              missingId = R.id.shimmerAdView;
              ShimmerFrameLayout shimmerView = (ShimmerFrameLayout)ViewFinder.findById(R.id.shimmerAdView, root);
              if(shimmerView != null) {
                return new NativeAdLayoutBinding(frameRoot, frameRoot, 2);
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; missingId then holds the first absent id. For
    // example, if headline is missing, the message ends with its resource name.
    String resourceName = root.getResources().getResourceName(missingId);
    // A NullPointerException signals that the inflated layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Same checks as bindAd, but ad_app_icon is required first and imgMedia after imgLink; the
   * result has type 3.
   */
  public static NativeAdLayoutBinding bindAdWithMedia(View root) {
    // Tracks the id of the view being looked up, reported if it is missing
    int missingId = R.id.ad_app_icon;
    ImageView iconView = (ImageView)ViewFinder.findById(R.id.ad_app_icon, root);
    if(iconView != null) {
      missingId = R.id.body;
      TextView bodyView = (TextView)ViewFinder.findById(R.id.body, root);
      if(bodyView != null) {
        missingId = R.id.headline;
        TextView headlineView = (TextView)ViewFinder.findById(R.id.headline, root);
        if(headlineView != null) {
          missingId = R.id.imgLink;
          TextView linkView = (TextView)ViewFinder.findById(R.id.imgLink, root);
          if(linkView != null) {
            missingId = R.id.imgMedia;
            MediaView mediaView = (MediaView)ViewFinder.findById(R.id.imgMedia, root);
            if(mediaView != null) {
              // The cast runs only after the first five views are found.
              FrameLayout frameRoot = (FrameLayout)root;
              missingId = R.id.native_ad_view;
              RelativeLayout adContainer = (RelativeLayout)ViewFinder.findById(R.id.native_ad_view, root);
              if(adContainer != null) {
                missingId = R.id.nativeAdView;
                NativeAdView adView = (NativeAdView)ViewFinder.findById(R.id.nativeAdView, root);
                if(adView != null) {
                  missingId = R.id.shimmerAdView;
                  ShimmerFrameLayout shimmerView = (ShimmerFrameLayout)ViewFinder.findById(R.id.shimmerAdView, root);
                  if(shimmerView != null) {
                    return new NativeAdLayoutBinding(frameRoot, frameRoot, 3);
                  }
                }
              }
            }
          }
        }
      }
    }

    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
