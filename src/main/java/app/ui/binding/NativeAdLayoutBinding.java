/*
 * Binds native ad layouts by checking that required child views exist, then wrapping the root
 * FrameLayout. bindAd looks up body, headline, imgLink, native_ad_view, nativeAdView and
 * shimmerAdView in that order. bindAdWithMedia first looks up ad_app_icon and also checks
 * imgMedia, and bind simply delegates to it. The first id not found is turned into its resource
 * name and thrown in a NullPointerException; on success the root is stored in both frame fields
 * with type 2 or 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import time.bomb.simulator.pranksounds.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements ViewBinding {
  /**
   * Set to 2 by bindAd and 3 by bindAdWithMedia; getRoot gives frame whatever the value.
   */
  public final int layoutType;
  public final FrameLayout frame;
  public final FrameLayout frame2;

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

  public static NativeAdLayoutBinding bindAd(View root) {
    // Tracks the id of the view being looked up, reported if it is missing
    int missingId = R.id.body;
    // Each lookup runs only if the previous one succeeded, so the first missing view stops the
    // chain; a view with the right id but another class fails its cast with ClassCastException
    // instead.
    TextView bodyView = (TextView)ViewBindings.findChildViewById(root, R.id.body);
    if(bodyView != null) {
      missingId = R.id.headline;
      TextView headlineView = (TextView)ViewBindings.findChildViewById(root, R.id.headline);
      if(headlineView != null) {
        missingId = R.id.imgLink;
        TextView linkView = (TextView)ViewBindings.findChildViewById(root, R.id.imgLink);
        if(linkView != null) {
          // The root cast happens only after the three text views are found, so a root that has
          // those children but is not a FrameLayout throws ClassCastException here.
          FrameLayout frameRoot = (FrameLayout)root;
          missingId = R.id.native_ad_view;
          RelativeLayout adContainer = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.native_ad_view);
          if(adContainer != null) {
            missingId = R.id.nativeAdView;
            NativeAdView adView = (NativeAdView)ViewBindings.findChildViewById(root, R.id.nativeAdView);
            if(adView != null) {
              missingId = R.id.shimmerAdView;
              ShimmerFrameLayout shimmerView = (ShimmerFrameLayout)ViewBindings.findChildViewById(root, R.id.shimmerAdView);
              if(shimmerView != null) {
                // The looked-up views serve only as presence checks; the binding keeps only the
                // root, once as frame and once as frame2.
                return new NativeAdLayoutBinding(frameRoot, frameRoot, 2);
              }
            }
          }
        }
      }
    }

    // Example: if headline is absent, missingId still holds R.id.headline, and the message ends
    // with its full package:id/headline resource name.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The language screen's two includes use the media layout too, so this makes the same checks. */
  public static NativeAdLayoutBinding bind(View root) {
    return bindAdWithMedia(root);
  }

  public static NativeAdLayoutBinding bindAdWithMedia(View root) {
    // Tracks the id of the view being looked up, reported if it is missing
    int missingId = R.id.ad_app_icon;
    // Same chain as bindAd with two extra checks, ad_app_icon first and imgMedia before the root
    // cast, so a layout lacking a MediaView fails here while bindAd accepts it.
    ImageView iconView = (ImageView)ViewBindings.findChildViewById(root, R.id.ad_app_icon);
    if(iconView != null) {
      missingId = R.id.body;
      TextView bodyView = (TextView)ViewBindings.findChildViewById(root, R.id.body);
      if(bodyView != null) {
        missingId = R.id.headline;
        TextView headlineView = (TextView)ViewBindings.findChildViewById(root, R.id.headline);
        if(headlineView != null) {
          missingId = R.id.imgLink;
          TextView linkView = (TextView)ViewBindings.findChildViewById(root, R.id.imgLink);
          if(linkView != null) {
            missingId = R.id.imgMedia;
            MediaView mediaView = (MediaView)ViewBindings.findChildViewById(root, R.id.imgMedia);
            if(mediaView != null) {
              FrameLayout frameRoot = (FrameLayout)root;
              missingId = R.id.native_ad_view;
              RelativeLayout adContainer = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.native_ad_view);
              if(adContainer != null) {
                missingId = R.id.nativeAdView;
                NativeAdView adView = (NativeAdView)ViewBindings.findChildViewById(root, R.id.nativeAdView);
                if(adView != null) {
                  missingId = R.id.shimmerAdView;
                  ShimmerFrameLayout shimmerView = (ShimmerFrameLayout)ViewBindings.findChildViewById(root, R.id.shimmerAdView);
                  if(shimmerView != null) {
                    // Type 3 marks the media variant; as with type 2, the root fills both frame
                    // fields.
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
