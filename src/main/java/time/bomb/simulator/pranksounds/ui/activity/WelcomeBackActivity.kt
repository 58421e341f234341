package time.bomb.simulator.pranksounds.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.T_2
import app.ads.AdLoadUtil
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import app.prefs.PreferenceHolder
import app.ui.BaseActivity
import app.ui.WelcomeBackDataCoroutine
import app.ui.binding.NativeAdLayoutBinding
import app.ui.binding.WelcomeBackBinding
import dispatch.D_2
import C2.c_2
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import time.bomb.simulator.pranksounds.R

/**
 * Screen shown on return: a background, a tappable hand that moves on, and an optional native ad
 * block.
 */
class WelcomeBackActivity : BaseActivity<WelcomeBackBinding>() {
    var adsBinding: NativeAdUnit? = null

    override fun inflateBinding(): WelcomeBackBinding {
        // `id` always holds the last view looked up, so a failed lookup names the first missing
        // view rather than a generic error.
        val view = layoutInflater.inflate(2131558457, null, false)
        var id = 2131361900
        // The native ad include is checked child by child first, so its own missing views are
        // reported before any view of the outer layout.
        val nativeAdRoot = c_2.g<View>(2131361900, view)
        if (nativeAdRoot != null) {
            // A missing child of the native ad layout is reported against that layout
            run lookup@{
                // `childId` follows the same pattern inside the ad include and is read only when
                // one of its children is missing.
                var childId = 2131361906
                if (c_2.g<ImageView>(2131361906, nativeAdRoot) != null) {
                    childId = 2131361908
                    if (c_2.g<TextView>(2131361908, nativeAdRoot) != null) {
                        childId = 2131361909
                        if (c_2.g<TextView>(2131361909, nativeAdRoot) != null) {
                            childId = 2131361912
                            if (c_2.g<TextView>(2131361912, nativeAdRoot) != null) {
                                childId = 2131361913
                                if (c_2.g<MediaView>(2131361913, nativeAdRoot) != null) {
                                    // The include root must be a FrameLayout; any other type
                                    // throws ClassCastException here, not the missing-view error.
                                    val adFrame = nativeAdRoot as FrameLayout
                                    childId = 2131361918
                                    if (c_2.g<RelativeLayout>(2131361918, nativeAdRoot) != null) {
                                        childId = 2131362569
                                        if (c_2.g<NativeAdView>(2131362569, nativeAdRoot) != null) {
                                            childId = 2131362709
                                            if (c_2.g<ShimmerFrameLayout>(2131362709, nativeAdRoot) != null) {
                                                val nativeBinding = NativeAdLayoutBinding(adFrame, adFrame, 4)
                                                id = 2131361925
                                                val layoutAds = c_2.g<RelativeLayout>(2131361925, view)
                                                if (layoutAds != null) {
                                                    id = 2131361984
                                                    val bg = c_2.g<ImageView>(2131361984, view)
                                                    if (bg != null) {
                                                        id = 2131362021
                                                        val handVibrate = c_2.g<ImageView>(2131362021, view)
                                                        if (handVibrate != null) {
                                                            id = 2131362239
                                                            if (c_2.g<ImageView>(2131362239, view) != null) {
                                                                val root = view as RelativeLayout
                                                                id = 2131362565
                                                                val nativeContainer =
                                                                    c_2.g<FrameLayout>(2131362565, view)
                                                                if (nativeContainer != null) {
                                                                    id = 2131362803
                                                                    val iconTouch = c_2.g<ImageView>(2131362803, view)
                                                                    if (iconTouch != null) {
                                                                        return WelcomeBackBinding(
                                                                            root,
                                                                            nativeBinding,
                                                                            layoutAds,
                                                                            bg,
                                                                            handVibrate,
                                                                            nativeContainer,
                                                                            iconTouch
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Every ad child was found but an outer view was
                                                // not; leaving `lookup` skips the child report so
                                                // the error names `id` in the activity layout.
                                                return@lookup
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child of the ad include is missing.
                val resourceName = nativeAdRoot.resources.getResourceName(childId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // Reached when the ad include itself or any outer view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Glide.b(this).e(this)
            .load(R.drawable.background_welcomback)
            .into(binding.bg)
        Glide.b(this).e(this).load(R.drawable.icon_knife).into(binding.iconTouch)


        // A missing key counts as true, so the ad block shows unless the flag is stored as false.
        if (PreferenceHolder.preferences.getBoolean("welcome_back_native_ads", true)) {
            binding.layoutAds.visibility = View.VISIBLE
            D_2.r(
                T_2.e(this),
                null,
                WelcomeBackDataCoroutine(
                    this,
                    null
                ),
                3
            )
        } else {
            binding.layoutAds.visibility = View.GONE
        }
        // Defaults to true, so the interstitial pool is preloaded unless the flag is stored as
        // false.
        if (PreferenceHolder.preferences.getBoolean("inters_list", true)) {
            AdLoadUtil.preload(
                NativeAdPools.interstitialAllPool,
                this,
                25000L
            )
        }
        // The handler moves on only when `v.isPressed` is true; a click without the pressed state
        // does nothing.
        PreferenceHolder.setClickListener(binding.handVibrate) { v ->
            if (v.isPressed) {
                startNextActivity()
            }
        }
    }
}
