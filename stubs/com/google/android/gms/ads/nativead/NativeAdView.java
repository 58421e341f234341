// Stand-in for Google Mobile Ads: the native ad container view, a plain FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * setNativeAd ignores its ad here, unlike Google's view, which binds the ad to the registered
 * asset views.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View view) { bodyView = view; }
    public void setNativeAd(NativeAd ad) {}
}
