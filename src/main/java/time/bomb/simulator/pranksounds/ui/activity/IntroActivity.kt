/*
 * Builds an onboarding screen with four slides in a swipe-disabled ViewPager2, a dots indicator,
 * next, start and skip buttons, and two included native ad layouts. Its layout is inflated by hand
 * into an IntroBinding, and the first required view that is missing raises an exception. Creating
 * the screen records is_first_open_app as false. Each resume checks already_click_ob_ads, shows an
 * overlay when it is set, and then clears it. The ad unit and job fields start null.
 */
package time.bomb.simulator.pranksounds.ui.activity

import prefs.PreferenceHolder

import androidx.viewbinding.ViewBinding

import app.ui.binding.IntroBinding
import app.ui.binding.NativeAdLayoutBinding

import app.ui.BaseActivity
import app.ui.IntroClickListener

import backdrop.IntroPagerAdapter
import app.backdrop.SlideOneFragment
import app.backdrop.SlideTwoFragment
import app.backdrop.SlideThreeFragment
import app.backdrop.SlideFourFragment

import pager.IntroPageCallback


import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2

import app.ads.nativead.NativeAdUnit

import kotlinx.coroutines.Job

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class IntroActivity : BaseActivity<ViewBinding>() {

    /**
     * The native ad unit for the first slot, which is nullable and starts null.
     */
    @JvmField
    var adController: NativeAdUnit? = null

    /** The ob3 pool's unit, shown in the second slot. */
    @JvmField
    var secondAdController: NativeAdUnit? = null

    /**
     * Job handles for the first and second ad slots, both null until something assigns them.
     */
    @JvmField
    var firstAdSlot: Job? = null

    @JvmField
    var secondAdSlot: Job? = null

    /**
     * The two included ad layouts are checked and bound first, with variants 0 and 1, before the
     * rest of the views. One RelativeLayout is required to exist but is not passed to
     * IntroBinding.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558443, null, false)
        // id of the view checked last, reported if it is missing
        var id = 2131361901
        run {
            val firstAdView = ViewBindings.findChildViewById<View>(view, 2131361901) ?: return@run
            val firstNativeAd = bindNativeAd(firstAdView, 0)
            id = 2131361903
            val secondAdView = ViewBindings.findChildViewById<View>(view, 2131361903) ?: return@run
            val secondNativeAd = bindNativeAd(secondAdView, 1)
            id = 2131361925
            val adLayout = ViewBindings.findChildViewById(view, 2131361925) as RelativeLayout? ?: return@run
            id = 2131362035
            val skipButton = ViewBindings.findChildViewById(view, 2131362035) as TextView? ?: return@run
            id = 2131362041
            val nextButton = ViewBindings.findChildViewById(view, 2131362041) as com.rey.material.widget.TextView? ?: return@run
            id = 2131362042
            val startButton = ViewBindings.findChildViewById(view, 2131362042) as TextView? ?: return@run
            id = 2131362044
            val overlayMessage = ViewBindings.findChildViewById(view, 2131362044) as TextView? ?: return@run
            id = 2131362143
            val dotsIndicator = ViewBindings.findChildViewById(view, 2131362143) as DotsIndicator? ?: return@run
            id = 2131362566
            val firstAdFrame = ViewBindings.findChildViewById(view, 2131362566) as FrameLayout? ?: return@run
            id = 2131362568
            val secondAdFrame = ViewBindings.findChildViewById(view, 2131362568) as FrameLayout? ?: return@run
            id = 2131362822
            val overlayTitle = ViewBindings.findChildViewById(view, 2131362822) as TextView? ?: return@run
            id = 2131362841
            val overlayLayout = ViewBindings.findChildViewById(view, 2131362841) as RelativeLayout? ?: return@run
            id = 2131362842
            if (ViewBindings.findChildViewById(view, 2131362842) as RelativeLayout? == null) return@run
            id = 2131362837
            val viewPager = ViewBindings.findChildViewById(view, 2131362837) as ViewPager2? ?: return@run
            // The arguments must follow IntroBinding's constructor order. The root is cast to
            // LinearLayout, so a root of another type throws ClassCastException instead of the
            // missing-view error.
            return IntroBinding(
                view as LinearLayout, firstNativeAd, secondNativeAd,
                adLayout, skipButton, nextButton, startButton, overlayMessage,
                dotsIndicator, firstAdFrame, secondAdFrame, overlayTitle,
                overlayLayout, viewPager
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Checks the views of an included native ad layout and binds it
    private fun bindNativeAd(adRoot: View, variant: Int): NativeAdLayoutBinding {
        // Requires eight child views of the ad root to exist. Only the root, cast to FrameLayout
        // and passed twice together with the variant, goes into the binding.
        var id = 2131361906
        run {
            if (ViewBindings.findChildViewById(adRoot, 2131361906) as ImageView? == null) return@run
            id = 2131361908
            if (ViewBindings.findChildViewById(adRoot, 2131361908) as TextView? == null) return@run
            id = 2131361909
            if (ViewBindings.findChildViewById(adRoot, 2131361909) as TextView? == null) return@run
            id = 2131361912
            if (ViewBindings.findChildViewById(adRoot, 2131361912) as TextView? == null) return@run
            id = 2131361913
            if (ViewBindings.findChildViewById(adRoot, 2131361913) as MediaView? == null) return@run
            // Because this cast sits between lookups, a root that is not a FrameLayout throws
            // ClassCastException after five checks have passed.
            val adLayout = adRoot as FrameLayout
            id = 2131361918
            if (ViewBindings.findChildViewById(adRoot, 2131361918) as RelativeLayout? == null) return@run
            id = 2131362569
            if (ViewBindings.findChildViewById(adRoot, 2131362569) as NativeAdView? == null) return@run
            id = 2131362709
            if (ViewBindings.findChildViewById(adRoot, 2131362709) as ShimmerFrameLayout? == null) return@run
            return NativeAdLayoutBinding(adLayout, adLayout, variant)
        }
        // Resolves whichever id was being checked when run was left.
        val resourceName = adRoot.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the first-open preference
        val prefs = PreferenceHolder.preferences
        // core-ktx edit applies the change asynchronously by default, and this write runs each
        // time the activity is created, not only the first time.
        prefs.edit { putBoolean("is_first_open_app", false) }


        val viewPager = (binding as IntroBinding).viewPager

        // ViewPager2 setup
        val adapter = IntroPagerAdapter(this)
        // The four slides are added before the adapter is attached, so the pager has all its pages
        // from the start.
        val fragmentsPage = adapter.fragments
        fragmentsPage.add(SlideOneFragment())
        fragmentsPage.add(SlideTwoFragment())
        fragmentsPage.add(SlideThreeFragment())
        fragmentsPage.add(SlideFourFragment())
        viewPager.adapter = adapter
        // With swiping off, the page changes only when code sets the pager's current item.
        viewPager.isUserInputEnabled = false

        viewPager.registerOnPageChangeCallback(IntroPageCallback(this, 2))

        // Button click listeners
        (binding as IntroBinding).nextButton.setOnClickListener(IntroClickListener(this, 0))
        (binding as IntroBinding).startButton.setOnClickListener(IntroClickListener(this, 1))
        (binding as IntroBinding).skipButton.setOnClickListener(IntroClickListener(this, 2))

        val dotsIndicator = (binding as IntroBinding).dotsIndicator
        // DotsIndicator needs the pager's adapter to be attached already, so this call must come
        // after the adapter assignment above.
        dotsIndicator.setViewPager2(viewPager)
    }

    override fun onResume() {
        super.onResume()


        val prefs = PreferenceHolder.preferences
        // The flag defaults to false, so the overlay stays hidden until something stores true.
        if (prefs.getBoolean("already_click_ob_ads", false)) {

            (binding as IntroBinding).overlayLayout.visibility = View.VISIBLE
            (binding as IntroBinding).overlayTitle.visibility = View.VISIBLE
            (binding as IntroBinding).overlayMessage.visibility = View.VISIBLE

            // Which string is shown depends on whether the start button is visible at the time of
            // this resume.
            if((binding as IntroBinding).startButton.visibility == View.VISIBLE){
                (binding as IntroBinding).overlayMessage.text = resources.getString(2132017210)
            }else{
                (binding as IntroBinding).overlayMessage.text = resources.getString(2132017206)
            }

            (binding as IntroBinding).overlayLayout.setOnClickListener(IntroClickListener(this, 3))
            // Resetting the flag means the overlay is set up on only one resume for each time the
            // flag is stored as true.
            PreferenceHolder.preferences.edit { putBoolean("already_click_ob_ads", false) }
        }

    }
}
