/*
 * Runs the light-saber detail screen, which shows hilt and blade images from the navigation
 * arguments, a background chosen by the bgLightSaber preference, a frame-animated mark, a
 * horizontal category strip, and banner and native ads. onViewCreated does all the wiring. It
 * stores a DetailActionHandler in the activity-scoped ActionViewModel, attaches touch and click
 * listeners, and shows a dialog when no network is active. It also registers two back-press
 * callbacks. The dispatcher gives a back press to the most recently added enabled callback, so the
 * screenId 1 callback added later handles it ahead of the screenId 0 one. onDestroy stops
 * vibration and the frame animation and asks the activity to release its player.
 */
package time.bomb.simulator.pranksounds.ui.screen.light_saber

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.NativeAdUnit
import app.backdrop.BindingFragment
import app.ads3.AppServiceHelper
import app.ui.callbacks.ButtonClickListener
import app.dialog.ConfirmationDialogFragment
import app.callbacks.DispatchLambda
import handlers.NoInternetCallback
import prefs.PreferenceHolder
import app.saber.DetailActionHandler
import app.saber.DetailBackCallback
import app.saber.DetailLoadCoroutine
import app.saber.LightSaberDetailFragmentArgs
import app.saber.PressHoldTouchListener
import app.ui.ItemAdapter
import app.ui.binding.NativeAdLargeBinding
import app.ui.binding.NativeAdLayoutBinding
import viewmodel.ActionViewModel
import viewmodel.BombListViewModel
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity

class LightSaberDetailFragment : BindingFragment<NativeAdLargeBinding>() {
    /**
     * Holds the navigation arguments, parsed lazily from the fragment's arguments Bundle. Reading
     * lightSaber throws if the fragment has no arguments.
     */
    private val activityViewModel by navArgs<LightSaberDetailFragmentArgs>()
    /**
     * Assigned in onViewCreated. Reading it before that throws, because it is lateinit.
     */
    lateinit var animation: Animation
    var isActive = false
    /**
     * No line here assigns it; stopVibration tolerates it being unset.
     */
    lateinit var vibrator: Vibrator
    var viewModel: BombListViewModel? = null
    var categoryAdapter: ItemAdapter? = null
    var nativeAdUnit: NativeAdUnit? = null
    /**
     * Starts as an empty placeholder so that onDestroy can call stop() even when onViewCreated
     * returned early. onViewCreated replaces it with the drawable taken from bombImage's
     * background.
     */
    var animationDrawable = AnimationDrawable()

    /**
     * Uses the same fail-fast lookups as the list screen. The uniNative view is passed through
     * NativeAdLayoutBinding.bindAd, and the root must be a RelativeLayout or the cast below
     * throws.
     */
    override fun createBinding(): NativeAdLargeBinding {
        val root = layoutInflater.inflate(R.layout.fragment_light_saber_detail, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        val unifiedNativeAdBinding = root.findViewById<View>(R.id.uniNative)
            ?: throw missingView(R.id.uniNative)
        val adUnit = NativeAdLayoutBinding.bindAd(unifiedNativeAdBinding)
        val flAdPlaceholder = root.findViewById<FrameLayout>(R.id.fl_ad_placeholder)
            ?: throw missingView(R.id.fl_ad_placeholder)
        val loadingContainer = root.findViewById<ShimmerFrameLayout>(R.id.loading_container)
            ?: throw missingView(R.id.loading_container)
        val adContainerView = root.findViewById<LinearLayout>(R.id.adContainerView)
            ?: throw missingView(R.id.adContainerView)
        val apparebanner = root.findViewById<RelativeLayout>(R.id.apparebanner)
            ?: throw missingView(R.id.apparebanner)
        val bannerCollapseButton = root.findViewById<ImageView>(R.id.banner_collapse_button)
            ?: throw missingView(R.id.banner_collapse_button)
        val bannerCollapseButton2 = root.findViewById<ImageView>(R.id.banner_collapse_button2)
            ?: throw missingView(R.id.banner_collapse_button2)
        val bombDetailRoot = root.findViewById<ConstraintLayout>(R.id.bomb_detail_root)
            ?: throw missingView(R.id.bomb_detail_root)
        val bombImage = root.findViewById<ImageView>(R.id.bomb_image)
            ?: throw missingView(R.id.bomb_image)
        val bombMarkImg = root.findViewById<ImageView>(R.id.bomb_mark_img)
            ?: throw missingView(R.id.bomb_mark_img)
        val gunCocking = root.findViewById<ImageView>(R.id.gun_cocking)
            ?: throw missingView(R.id.gun_cocking)
        val gunShoot = root.findViewById<ImageView>(R.id.gun_shoot)
            ?: throw missingView(R.id.gun_shoot)
        val detailRoot = root as RelativeLayout
        val listItem = root.findViewById<RecyclerView>(R.id.rv_category)
            ?: throw missingView(R.id.rv_category)
        val adLayout = root.findViewById<View>(R.id.ad_layout)
            ?: throw missingView(R.id.ad_layout)
        // Arguments are positional and must follow the constructor's order. The view found as
        // rv_category is the one the class later reads as rvCategory.
        return  NativeAdLargeBinding(
            detailRoot, adUnit, flAdPlaceholder, loadingContainer, adContainerView, apparebanner,
            bannerCollapseButton, bannerCollapseButton2, bombDetailRoot, bombImage, bombMarkImg,
            gunCocking, gunShoot, listItem,adLayout
        )
    }

    /**
     * Returns null once the fragment is no longer added. Otherwise the cast throws if the host is
     * not a LightSaberDetailActivity.
     */
    val bombDetailActivity: LightSaberDetailActivity?
        get() = if (isAdded) {
            requireActivity() as LightSaberDetailActivity
        } else {
            null
        }

    // The host activity under the name the saber's listeners and the category strip call.
    fun getLightSaberActivity(): LightSaberDetailActivity? = bombDetailActivity

    // The native-ad coroutine holds the ad under this name.
    var extraField: NativeAdUnit?
        get() = nativeAdUnit
        set(value) {
            nativeAdUnit = value
        }

    /**
     * Cancels only while the vibrate preference is on, and that preference defaults to true. The
     * catch also absorbs the UninitializedPropertyAccessException raised when vibrator was never
     * assigned, so teardown continues.
     */
    fun stopVibration() {
        if (PreferenceHolder.preferences.getBoolean("vibrate", true)) {
            try {
                vibrator.cancel()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Stops vibration, the frame animation and the activity's player here, so they do not outlive
     * the fragment. The player call is skipped when bombDetailActivity is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopVibration()
        animationDrawable.stop()
        bombDetailActivity?.releasePlayer()
    }

    override fun onResume() {
        super.onResume()

        // The flag defaults to true. The attachment check sits inside this branch, so with the
        // flag off nothing is looked up.
        if (PreferenceHolder.preferences.getBoolean("detail_banner_collapse_ads", true)) {
            val activity = bombDetailActivity ?: return

            binding?.adContainerView?.visibility = View.VISIBLE
            val adService = AppServiceHelper(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "LightSaberDetailBanner"
            )
            val collapseMode =
                PreferenceHolder.preferences.getBoolean("detail_collapse_banner_mode", false)
            adService.loadAd(activity, collapseMode, binding!!.flAdPlaceholder, binding!!.loadingContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = bombDetailActivity ?: return


        // Both view models come from the activity's provider. The handler stored on
        // ActionViewModel is therefore shared with anything else that reads it there, and each
        // view creation replaces it.
        viewModel = ViewModelProvider(activity).get(BombListViewModel::class.java)
        val actionViewModel = ViewModelProvider(activity).get(ActionViewModel::class.java)
        actionViewModel.handler =
            DetailActionHandler(
                fragment = this,
                activity = activity,
                screenId = 0
            )
        // ................NATIVE.............................
        if (PreferenceHolder.preferences.getBoolean("native_detail", false)) {
            // apparebanner is shown only when native_detail is set, and that flag defaults to
            // false. DetailLoadCoroutine runs in the fragment's lifecycleScope, not the view's, so
            // it can outlive a destroyed view.
            binding!!.apparebanner.visibility = View.VISIBLE
            lifecycleScope.launch { DetailLoadCoroutine(fragment = this@LightSaberDetailFragment).invoke() }
        }else{
            binding!!.apparebanner.visibility = View.GONE
        }


        //handel device back press


        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,DetailBackCallback(
                    fragment = this, activity = activity, screenId = 0
                )
            )


        val lightSaberName =
            PreferenceHolder.preferences.getString("bgLightSaber", "")


        // A missing or empty preference falls back to bglight_saber. Otherwise the stored name is
        // resolved as a drawable in this package, and getIdentifier returns 0 when no drawable has
        // that name.
        val drawableIdBg = if (lightSaberName.isNullOrEmpty()) {
            R.drawable.bglight_saber
        } else {
            resources.getIdentifier(
                lightSaberName,
                "drawable", activity.packageName
            )
        }

        // Glide requests are bound to this fragment's lifecycle. The background goes into
        // gunShoot, the hilt into bombMarkImg and the blade into gunCocking.
        Glide.with(this).load(drawableIdBg).into(binding!!.gunShoot)
        Glide.with(this).load(R.drawable.company1x).into(binding!!.bannerCollapseButton2)
        Glide.with(this).load(activityViewModel.lightSaber.iconHilt)
            .into(binding!!.bombMarkImg)
        Glide.with(this).load(activityViewModel.lightSaber.iconLight)
            .into(binding!!.gunCocking)

        animation = AnimationUtils.loadAnimation(activity, R.anim.blink)
        binding!!.bombImage.setBackgroundResource(R.drawable.anim_mark)
        // anim_mark must yield an AnimationDrawable, or this cast throws. The field now points at
        // that instance, so onDestroy stops the one actually attached to the view.
        animationDrawable = binding!!.bombImage.background as AnimationDrawable


        binding!!.bannerCollapseButton.setOnClickListener(ButtonClickListener(this,10))

        // Every touch on bombDetailRoot goes to PressHoldTouchListener, which receives this
        // fragment and the activity.
        binding!!.bombDetailRoot.setOnTouchListener(PressHoldTouchListener(fragment = this, activity = activity))

        // This is a second DetailActionHandler, with screenId 1, bound to bannerCollapseButton2.
        // It is separate from the screenId 0 handler stored in ActionViewModel.
        PreferenceHolder.setClickListener(binding!!.bannerCollapseButton2, DetailActionHandler(
            fragment = this,
            activity = activity,
            screenId = 1
        ))


        //handel device back press

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,DetailBackCallback(
                fragment = this, activity = activity,screenId = 1
            )
        )

        //................Show categories.................
        binding!!.rvCategory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The categories come from Category.CREATOR.getList, and clicks are routed through
        // DispatchLambda with this fragment and 6.
        categoryAdapter = ItemAdapter(activity, Category.CREATOR.getList(activity), DispatchLambda(this, 6))
        binding!!.rvCategory.adapter = categoryAdapter

        //CheckInternetConnection
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and that case counts as
        // offline, the same as a network that reports not connected.
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnected
        if (!isConnected) {
            val dialog = ConfirmationDialogFragment(
                    dismissCallback = NoInternetCallback(
                        fragment = this,
                        currentFrame = 3
                    )
                )
            // The check runs on each view creation, so every recreation while offline shows the
            // dialog again. It is shown under a fixed tag on the parent fragment manager.
            dialog.show(parentFragmentManager, "NoInternetActionDialog")

        }
    }


}
