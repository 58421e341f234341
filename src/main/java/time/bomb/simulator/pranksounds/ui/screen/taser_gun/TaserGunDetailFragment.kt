/*
 * Runs the taser gun detail screen: a looping zap sound, a pulsing vibration, a spark GIF and a
 * horizontal list of categories, with banner and optional native ads. onViewCreated wires
 * everything once the view exists, including the activity-scoped view models, the back-press
 * callback, the media player, the images and listeners, the category adapter and a no-connection
 * dialog. startVibration and stopVibration share the vibrator field, so stop cancels through
 * whatever start last obtained. onDestroy stops the vibration and releases the player. The host
 * must be a TaserTalraLinActivity.
 */
package time.bomb.simulator.pranksounds.ui.screen.taser_gun

import prefs.PreferenceHolder
import app.ui.binding.FragmentTaserGunDetailBinding
import app.ui.binding.NativeAdLayoutBinding
import app.backdrop.BindingFragment
import android.os.VibrationEffect
import app.ui.ItemAdapter
import viewmodel.BombListViewModel
import app.viewmodel.TaserGunViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.callbacks.DispatchLambda
import handlers.NoInternetCallback
import app.dialog.ConfirmationDialogFragment
import talralin.ui.GunDetailBackCallback
import d8.DetailAdCoroutine
import d8.DetailModel
import X3.TouchListener
import creator.CategoryCreator
import app.ui.callbacks.ButtonClickListener
import app.ads.nativead.NativeAdUnit
import app.ads3.AppServiceHelper
import ui.actions.FragmentSupplier
import ui.actions.SelectionCallback
import kotlinx.coroutines.launch
import androidx.navigation.NavArgsLazy
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref

class TaserGunDetailFragment : BindingFragment<FragmentTaserGunDetailBinding>() {
    lateinit var viewModel: BombListViewModel
    /**
     * Assigned only by startVibration, after the vibrate preference and attached-activity checks
     * pass.
     */
    lateinit var vibrator: Vibrator

    var adManager: NativeAdUnit? = null
    var adapter: ItemAdapter? = null

    /**
     * Created in onViewCreated and released in onDestroy; stays null if MediaPlayer.create fails.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Read lazily from the navigation arguments on first access, with FragmentSupplier(this, 6) as
     * the argument producer that NavArgsLazy calls.
     */
    val detailModel: DetailModel by NavArgsLazy(DetailModel::class, FragmentSupplier(this, 6))

    /**
     * Evaluated on each read: null while the fragment is not added, otherwise the host cast to
     * TaserTalraLinActivity, which throws if the host is another activity.
     */
    val detailActivity: TaserTalraLinActivity?
        get() = if (isAdded) requireActivity() as TaserTalraLinActivity else null

    // Inflates the layout and binds its required child views.
    override fun createBinding(): FragmentTaserGunDetailBinding {
        val view = layoutInflater.inflate(2131558436, null, false)
        // id is set before each lookup so the final exception names the first view that was not
        // found; for example, a layout lacking only the overlay reaches the end with id holding
        // the overlay's ID.
        var id = 2131361900
        val nativeAdView = ViewBindings.findChildViewById<View>(view, 2131361900)
        if (nativeAdView != null) {
            // The native ad child is bound with its own NativeAdLayoutBinding rather than kept as
            // a bare View.
            val nativeAd = NativeAdLayoutBinding.bind(nativeAdView)
            id = 2131361923
            val frame = ViewBindings.findChildViewById<View>(view, 2131361923) as FrameLayout?
            if (frame != null) {
                id = 2131361924
                val shimmer = ViewBindings.findChildViewById<View>(view, 2131361924) as ShimmerFrameLayout?
                if (shimmer != null) {
                    id = 2131361925
                    val body = ViewBindings.findChildViewById<View>(view, 2131361925) as LinearLayout?
                    if (body != null) {
                        id = 2131361928
                        val header = ViewBindings.findChildViewById<View>(view, 2131361928) as RelativeLayout?
                        if (header != null) {
                            id = 2131361987
                            val image1 = ViewBindings.findChildViewById<View>(view, 2131361987) as ImageView?
                            if (image1 != null) {
                                id = 2131362030
                                val image2 = ViewBindings.findChildViewById<View>(view, 2131362030) as ImageView?
                                if (image2 != null) {
                                    id = 2131362022
                                    val image3 = ViewBindings.findChildViewById<View>(view, 2131362022) as ImageView?
                                    if (image3 != null) {
                                        id = 2131362231
                                        val image4 = ViewBindings.findChildViewById<View>(view, 2131362231) as ImageView?
                                        if (image4 != null) {
                                            id = 2131362251
                                            val image5 = ViewBindings.findChildViewById<View>(view, 2131362251) as ImageView?
                                            if (image5 != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // root is not a RelativeLayout, before the remaining
                                                // lookups run.
                                                val root = view as RelativeLayout
                                                id = 2131362641
                                                val recycler = ViewBindings.findChildViewById<View>(view, 2131362641) as RecyclerView?
                                                if (recycler != null) {
                                                    id = 2131362840
                                                    val divider = ViewBindings.findChildViewById<View>(view, 2131362840)
                                                    if (divider != null) {
                                                        id = 2131362846
                                                        val overlay = ViewBindings.findChildViewById<View>(view, 2131362846)
                                                        if (overlay != null) {
                                                            // Reached only when all thirteen children are found.
                                                            return FragmentTaserGunDetailBinding(
                                                                root, nativeAd, frame, shimmer, body,
                                                                header, image1, image2, image3, image4, image5, recycler,
                                                                divider, overlay
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Suppress("DEPRECATION")
    @SuppressLint("WrongConstant")
    fun stopVibration() {
        // When vibration is disabled, nothing is cancelled; if startVibration never assigned
        // vibrator, reading the lateinit field throws and the catch prints the trace instead of
        // crashing.
        if (!PreferenceHolder.preferences.getBoolean("vibrate", true)) return

        try {
            vibrator.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("WrongConstant")
    fun startVibration() {
        if (!PreferenceHolder.preferences.getBoolean("vibrate", true)) return

        val activity = detailActivity ?: return

        // A Vibrator is fetched on each call and stored, so stopVibration cancels through the
        // latest one.
        vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Devices without vibration hardware exit here, leaving the field set but unused.
        if (!vibrator.hasVibrator()) return

        // On older APIs the same timings pulse without amplitudes until cancel() is called.
        if (Build.VERSION.SDK_INT >= 26) {
            // Eight 100 ms steps alternating amplitude 0 and 128 (about half of the 255 maximum),
            // repeated from index 0: one cycle lasts 800 ms, 400 ms of it vibrating.
            val timings = longArrayOf(100, 100, 100, 100, 100, 100, 100, 100)
            val amplitudes = intArrayOf(0, 128, 0, 128, 0, 128, 0, 128)
            if (vibrator.hasAmplitudeControl()) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, 0))
            } else {
                // Without amplitude control only the timings are used, alternating off and on
                // starting with off, which gives the same 100 ms rhythm.
                vibrator.vibrate(VibrationEffect.createWaveform(timings, 0))
            }
        } else {
            // 100 ms off and on in turn, repeated from index 0 until cancelled.
            vibrator.vibrate(longArrayOf(100, 100, 100, 100, 100, 100, 100, 100), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("@@@XXX", "onDestroy")
        stopVibration()

        // stop() is called only while playing, then release() frees the player in either case.
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
    }

    override fun onResume() {
        super.onResume()

        // Defaults to true; when the fragment is not added the method returns here, after
        // super.onResume. detail_collapse_banner_mode, default false, is passed to loadAd.
        if (PreferenceHolder.preferences.getBoolean("detail_banner_collapse_ads", true)) {
            val activity = detailActivity ?: return
            binding?.body?.visibility = View.VISIBLE

            AppServiceHelper("ca-app-pub-0000000000000000/0000000002", "TaserTalraLinBanner")
                .loadAd(
                    activity,
                    PreferenceHolder.preferences.getBoolean("detail_collapse_banner_mode", false),
                    binding!!.frame,
                    binding!!.shimmer
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = detailActivity ?: return

        // Both view models are scoped to the activity, so the selectionCallback stored on
        // TaserGunViewModel is shared through that activity's instance and is replaced each time
        // the view is recreated.
        viewModel = ViewModelProvider(activity).get(BombListViewModel::class.java)
        ViewModelProvider(activity).get(TaserGunViewModel::class.java).selectionCallback =
            SelectionCallback(4, this, Ref.ObjectRef<Any?>().apply { element = activity })

        // Off by default; when on, DetailAdCoroutine runs on the fragment's lifecycleScope, which
        // is cancelled when the fragment is destroyed rather than when its view is.
        if (PreferenceHolder.preferences.getBoolean("native_detail", false)) {
            binding!!.header.visibility = View.VISIBLE
            lifecycleScope.launch { DetailAdCoroutine(this@TaserGunDetailFragment).invoke() }
        } else {
            binding!!.header.visibility = View.GONE
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GunDetailBackCallback(this, Ref.ObjectRef<Any?>().apply { element = activity }, 1)
        )

        // MediaPlayer.create returns null on failure, which leaves mediaPlayer null. Looping keeps
        // the sound playing until it is stopped. A player from an earlier view is released first.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(activity, R.raw.zap_sound)?.apply {
            isLooping = true
        }

        // An empty or missing bgTaserGun falls back to R.drawable.gun1; otherwise the stored text
        // is looked up as a drawable name in the app's package, and getIdentifier returns 0 when
        // no drawable has that name.
        val key = PreferenceHolder.preferences.getString("bgTaserGun", "")
        val backgroundRes = if (!key.isNullOrEmpty()) {
            resources.getIdentifier(key, "drawable", activity.packageName)
        } else {
            R.drawable.gun1
        }
        Glide.with(this).load(backgroundRes).into(binding!!.image1)
        // Reading detailModel here parses the navigation arguments if nothing has read them yet.
        binding!!.image4.setImageResource(detailModel.imageResId)
        binding!!.image2.setOnClickListener(ButtonClickListener(this, 15))

        Glide.with(this).asGif()
            .load(R.raw.spark)
            .into(binding!!.image5)

        binding!!.image4.setOnTouchListener(TouchListener(this, 2))
        PreferenceHolder.setClickListener(binding!!.image3, DispatchLambda(Ref.ObjectRef<Any?>().apply { element = activity }, 7))

        binding!!.recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Categories come from CategoryCreator.load each time the view is created, and the new
        // adapter replaces any earlier one.
        adapter = ItemAdapter(
            activity,
            CategoryCreator.load(activity),
            DispatchLambda(this, 8)
        )
        binding!!.recycler.adapter = adapter

        // Warn the user when there is no active network connection.
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network; a network that exists but is
        // not connected also counts, and in either case the dialog appears on every view creation.
        if (connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isConnected) {
            ConfirmationDialogFragment(NoInternetCallback(this, 4))
                .show(parentFragmentManager, "NoInternetActionDialog")
        }
    }
}
