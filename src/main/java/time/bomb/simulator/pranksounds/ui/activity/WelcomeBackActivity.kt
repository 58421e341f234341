/*
 * Shows a welcome-back screen whose view binding is assembled by hand: inflateBinding resolves
 * every required child view, including the children of an embedded native ad layout, and throws
 * naming the first one that is missing. onCreate then reads that binding and loads the background
 * and icon with Glide. Preference flags decide whether the ad area is shown with welcomeBackData
 * running in lifecycleScope, and whether the interstitial pool is preloaded. Taps on the hand
 * image go to a DispatchLambda built with code 3, but only while the view reports itself pressed.
 */
package time.bomb.simulator.pranksounds.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import adcore.AdLoadUtil
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import prefs.PreferenceHolder
import app.ui.BaseActivity
import app.ui.welcomeBackData
import app.callbacks.DispatchLambda
import app.ui.binding.NativeAdLayoutBinding
import app.ui.binding.WelcomeBackBinding
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import time.bomb.simulator.pranksounds.R

class WelcomeBackActivity : BaseActivity<WelcomeBackBinding>() {
    @JvmField
    var adsBinding: NativeAdUnit? = null
    companion object {
        const val DEFAULT_STEP = 0
    }

    /**
     * Resolves views depth first: the native ad root and its seven children, then the remaining
     * top-level views. Any null lookup ends in a NullPointerException naming that view's resource,
     * and only a full match returns a WelcomeBackBinding.
     */
    override fun inflateBinding(): WelcomeBackBinding {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and the
        // caller decides where it goes.
        val view = layoutInflater.inflate(2131558457, null, false)
        // id holds the last top-level lookup tried, so the final throw can name the view that was
        // not found.
        var id = 2131361900
        val nativeAdRoot = ViewBindings.findChildViewById<View>(view, 2131361900)
        if (nativeAdRoot != null) {
            // A missing child of the native ad layout is reported against that layout
            run lookup@{
                // childId plays the same role inside the native ad layout. For example, if the
                // second TextView lookup fails, childId already holds that TextView's id and the
                // throw below reports it.
                var childId = 2131361906
                if (ViewBindings.findChildViewById<ImageView>(nativeAdRoot, 2131361906) != null) {
                    childId = 2131361908
                    if (ViewBindings.findChildViewById<TextView>(nativeAdRoot, 2131361908) != null) {
                        childId = 2131361909
                        if (ViewBindings.findChildViewById<TextView>(nativeAdRoot, 2131361909) != null) {
                            childId = 2131361912
                            if (ViewBindings.findChildViewById<TextView>(nativeAdRoot, 2131361912) != null) {
                                childId = 2131361913
                                if (ViewBindings.findChildViewById<MediaView>(nativeAdRoot, 2131361913) != null) {
                                    // The root is cast only after its first five children are
                                    // found; if it is not a FrameLayout the cast fails with
                                    // ClassCastException instead of the missing-view message.
                                    val adFrame = nativeAdRoot as FrameLayout
                                    childId = 2131361918
                                    if (ViewBindings.findChildViewById<RelativeLayout>(nativeAdRoot, 2131361918) != null) {
                                        childId = 2131362569
                                        if (ViewBindings.findChildViewById<NativeAdView>(nativeAdRoot, 2131362569) != null) {
                                            childId = 2131362709
                                            if (ViewBindings.findChildViewById<ShimmerFrameLayout>(nativeAdRoot, 2131362709) != null) {
                                                val nativeBinding = NativeAdLayoutBinding(adFrame, adFrame, 4)
                                                // From here on, lookups run in the outer view again,
                                                // so id is updated rather than childId.
                                                id = 2131361925
                                                val layoutAds = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361925)
                                                if (layoutAds != null) {
                                                    id = 2131361984
                                                    val bg = ViewBindings.findChildViewById<ImageView>(view, 2131361984)
                                                    if (bg != null) {
                                                        id = 2131362021
                                                        val handVibrate = ViewBindings.findChildViewById<ImageView>(view, 2131362021)
                                                        if (handVibrate != null) {
                                                            id = 2131362239
                                                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362239) != null) {
                                                                val root = view as RelativeLayout
                                                                id = 2131362565
                                                                val nativeContainer =
                                                                    ViewBindings.findChildViewById<FrameLayout>(view, 2131362565)
                                                                if (nativeContainer != null) {
                                                                    id = 2131362803
                                                                    val iconTouch = ViewBindings.findChildViewById<ImageView>(view, 2131362803)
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
                                                // Reached when an outer view is missing: leaving the
                                                // run block skips the child-error throw and falls
                                                // through to the outer throw, with id set to that
                                                // view.
                                                return@lookup
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child of the native ad root is missing; the name is resolved
                // through that root's resources.
                val resourceName = nativeAdRoot.resources.getResourceName(childId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // Reached when the native ad root itself is absent, with id still holding its id, or after
        // the lookup block returns early.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide.with(this) ties both loads to this activity's lifecycle, so pending requests stop
        // when it is destroyed.
        Glide.with(this)
            .load(R.drawable.background_welcomback)
            .into(binding.bg)
        Glide.with(this).load(R.drawable.icon_knife).into(binding.iconTouch)


        // A missing "welcome_back_native_ads" key counts as true, so the ad area is shown by
        // default.
        if (PreferenceHolder.preferences.getBoolean("welcome_back_native_ads", true)) {
            binding.layoutAds.visibility = View.VISIBLE
            // welcomeBackData runs in lifecycleScope, so it is cancelled automatically when the
            // activity is destroyed.
            lifecycleScope.launch(
                block = { welcomeBackData(this@WelcomeBackActivity) }
            )
        } else {
            // GONE, unlike INVISIBLE, also frees the ad area's space in the layout.
            binding.layoutAds.visibility = View.GONE
        }
        // With "inters_list" on, which is the default, interstitialAllPool is preloaded with this
        // activity and 25000L.
        if (PreferenceHolder.preferences.getBoolean("inters_list", true)) {
            AdLoadUtil.preload(
                NativeAdPools.interstitialAllPool,
                this,
                25000L
            )
        }
        // A new DispatchLambda with code 3 is created for each qualifying tap and invoked with the
        // tapped view; taps where isPressed is false are ignored.
        PreferenceHolder.setClickListener(binding.handVibrate) { v ->
            if (v.isPressed) {
                DispatchLambda(this, 3).invoke(v)
            }
        }
    }
}
