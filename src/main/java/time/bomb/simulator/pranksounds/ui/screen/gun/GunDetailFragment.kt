/*
 * Drives one weapon screen: it builds the view binding by hand, loads the chosen Gun from
 * navigation arguments in onViewCreated, and wires the fire area according to fireMode. A shot
 * goes through fireSingle or startShooting into sound on the host TalraLinActivity, a frame
 * animation on viewFire, a recoil AnimatorSet, a repeating vibration and the camera torch, and
 * stopFiring undoes all of these. The fields timer, animatorSet and animationDrawable are replaced
 * per shot and shared between the start and stop paths. Lifecycle callbacks pause and resume the
 * shake sensor, load a banner ad on resume, and stop firing on stop and destroy.
 */
package time.bomb.simulator.pranksounds.ui.screen.gun

import app.ads.nativead.NativeAdUnit
import app.ads3.AppServiceHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backdrop.BindingFragment
import callbacks.DelayedFireTask
import callbacks.GunIconTarget
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.ActionTask
import app.ui.ItemAdapter
import prefs.PreferenceHolder
import databinding.FragmentGunDetailBinding
import databinding.LayoutBgGunDetailBinding
import app.dialog.ConfirmationDialogFragment
import flash.FlashController
import talralin.ui.GunDetailBackCallback
import talralin.ui.FireMode
import talralin.ui.GunModeChangeListener
import talralin.ui.GunDetailTouchListener
import talralin.ui.GunDetailCallback
import talralin.ui.GunDetailSelectHandler
import talralin.ui.GunDetailClickListener
import talralin.ui.GunDetailFragmentArgs
import talralin.ui.GunDetailRunnable
import talralin.ui.GunDetailLoadCoroutine
import talralin.ui.GunDetailAnimatorListener
import talralin.ui.GunDetailTask
import helpers.IconTransformation
import helpers.ShakeDetector
import kotlinx.coroutines.launch
import listeners.OptionClickListener
import java.util.Timer
import tasks.FireTimerTask
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.ui.activity.gun.TalraLinActivity
import viewmodel.ActionViewModel
import viewmodel.GunViewModel
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref

class GunDetailFragment : BindingFragment<FragmentGunDetailBinding>() {

    /**
     * Created lazily by registerShakeListener, so it is non-null only after shake firing was first
     * set up; onResume uses that as its test for registering again.
     */
    var sensorManager: SensorManager? = null
    /**
     * Created together with sensorManager in registerShakeListener, so whenever sensorManager is
     * non-null this is too; its delay is copied from the gun only at creation.
     */
    var shakeListener: ShakeDetector? = null
    /**
     * Assigned only in startVibration when the vibrate preference is on; reading it unassigned
     * throws UninitializedPropertyAccessException, which is an Exception and so is caught in
     * stopVibration.
     */
    lateinit var vibrator: Vibrator
    var flashController: FlashController? = null
    /**
     * Tracks the last requested torch state; turnOnFlash and turnOffFlash change it only when the
     * flash preference is on.
     */
    var flashOn: Boolean = false
    /**
     * Set true only when startShooting enters its repeating timer branch, and cleared by
     * stopFiring.
     */
    var firing: Boolean = false
    var isLoading: Boolean = false
    /**
     * Set in onPause and cleared in onResume; fireSingle returns without firing while it is true.
     */
    var paused: Boolean = false
    var categoryAdapter: ItemAdapter? = null
    var isActive: Boolean = false
    var adLoader: NativeAdUnit? = null
    /**
     * Selects the input path: updateFireListeners attaches a touch listener for Hold and click
     * listeners for Burst and Single, while Shake relies on the sensor. Hold also keeps the mode
     * buttons enabled during vibration.
     */
    var fireMode: FireMode = FireMode.Single
    /**
     * Assigned in onViewCreated only when args.gunData is present; registerShakeListener reads it,
     * so it must not run before that assignment.
     */
    lateinit var gun: Gun
    lateinit var viewModel: GunViewModel
    private val args: GunDetailFragmentArgs by navArgs()

    /**
     * Replaced on every animateShot call; stopFiring ends whichever set is current.
     */
    var animatorSet = AnimatorSet()
    /**
     * An empty placeholder until onViewCreated swaps in the viewFire background, so
     * playFireAnimation shows nothing before then.
     */
    var animationDrawable = AnimationDrawable()
    /**
     * A java.util.Timer runs its tasks on its own background thread, and a cancelled Timer cannot
     * schedule again, so each new shot assigns a fresh instance.
     */
    var timer = Timer()

    // Each lookup updates id first, so a missing view is reported by its resource name.
    override fun createBinding(): FragmentGunDetailBinding {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and its
        // own layout_ attributes are not turned into LayoutParams here.
        val itemView = layoutInflater.inflate(R.layout.fragment_gun_detail, null, false)
        var id = R.id.bgTalraLin
        // Lookups are chained: each view is searched only if every earlier one was found, so the
        // first missing ID in this order is the one reported.
        val bgTalraLin = ViewBindings.findChildViewById<View>(itemView, R.id.bgTalraLin)
        if (bgTalraLin != null) {
            // The bgTalraLin child is wrapped in its own nested binding rather than stored as a
            // bare view.
            val bgTalraLinBinding = LayoutBgGunDetailBinding.bind(bgTalraLin)
            id = R.id.bannerContainer
            val bannerContainer = ViewBindings.findChildViewById<View>(itemView, R.id.bannerContainer) as FrameLayout?
            if (bannerContainer != null) {
                id = R.id.container_shimmer
                val containerShimmer = ViewBindings.findChildViewById<View>(itemView, R.id.container_shimmer) as ShimmerFrameLayout?
                if (containerShimmer != null) {
                    id = R.id.bannerView
                    val bannerView = ViewBindings.findChildViewById<View>(itemView, R.id.bannerView) as LinearLayout?
                    if (bannerView != null) {
                        id = R.id.rlNativeAd
                        val rlNativeAd = ViewBindings.findChildViewById<View>(itemView, R.id.rlNativeAd) as RelativeLayout?
                        if (rlNativeAd != null) {
                            id = R.id.ivBackground
                            val ivBackground = ViewBindings.findChildViewById<View>(itemView, R.id.ivBackground) as ImageView?
                            if (ivBackground != null) {
                                id = R.id.ivBack
                                val ivBack = ViewBindings.findChildViewById<View>(itemView, R.id.ivBack) as ImageView?
                                if (ivBack != null) {
                                    id = R.id.ivAddFavourite
                                    val ivAddFavourite = ViewBindings.findChildViewById<View>(itemView, R.id.ivAddFavourite) as ImageView?
                                    if (ivAddFavourite != null) {
                                        id = R.id.viewFire
                                        val viewFire = ViewBindings.findChildViewById<View>(itemView, R.id.viewFire) as ImageView?
                                        if (viewFire != null) {
                                            id = R.id.rbBurst
                                            val rbBurst = ViewBindings.findChildViewById<View>(itemView, R.id.rbBurst) as AppCompatRadioButton?
                                            if (rbBurst != null) {
                                                id = R.id.rbHold
                                                val rbHold = ViewBindings.findChildViewById<View>(itemView, R.id.rbHold) as AppCompatRadioButton?
                                                if (rbHold != null) {
                                                    id = R.id.rbShake
                                                    val rbShake = ViewBindings.findChildViewById<View>(itemView, R.id.rbShake) as AppCompatRadioButton?
                                                    if (rbShake != null) {
                                                        id = R.id.rbOneShot
                                                        val rbOneShot = ViewBindings.findChildViewById<View>(itemView, R.id.rbOneShot) as AppCompatRadioButton?
                                                        if (rbOneShot != null) {
                                                            id = R.id.layoutFire
                                                            val layoutFire = ViewBindings.findChildViewById<View>(itemView, R.id.layoutFire) as LinearLayout?
                                                            if (layoutFire != null) {
                                                                id = R.id.rg
                                                                val rg = ViewBindings.findChildViewById<View>(itemView, R.id.rg) as RadioGroup?
                                                                if (rg != null) {
                                                                    id = R.id.ivWeapon
                                                                    val ivWeapon = ViewBindings.findChildViewById<View>(itemView, R.id.ivWeapon) as ImageView?
                                                                    if (ivWeapon != null) {
                                                                        id = R.id.cvFlash
                                                                        val cvFlash = ViewBindings.findChildViewById<View>(itemView, R.id.cvFlash) as LinearLayout?
                                                                        if (cvFlash != null) {
                                                                            // The root cast sits between lookups; if the
                                                                            // inflated root is not a RelativeLayout this throws
                                                                            // ClassCastException instead of the
                                                                            // NullPointerException at the end.
                                                                            val relativeLayout = itemView as RelativeLayout
                                                                            id = R.id.rvCategory
                                                                            val rvCategory = ViewBindings.findChildViewById<View>(itemView, R.id.rvCategory) as RecyclerView?
                                                                            if (rvCategory != null) {
                                                                                id = R.id.viewShoot
                                                                                val viewShoot = ViewBindings.findChildViewById<View>(itemView, R.id.viewShoot)
                                                                                if (viewShoot != null) {
                                                                                    id = R.id.viewBottom
                                                                                    val viewBottom = ViewBindings.findChildViewById<View>(itemView, R.id.viewBottom)
                                                                                    if (viewBottom != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // root is passed first, then the twenty views.
                                                                                        return FragmentGunDetailBinding(
                                                                                            relativeLayout,
                                                                                            bgTalraLinBinding,
                                                                                            bannerContainer,
                                                                                            containerShimmer,
                                                                                            bannerView,
                                                                                            rlNativeAd,
                                                                                            ivBackground,
                                                                                            ivBack,
                                                                                            ivAddFavourite,
                                                                                            viewFire,
                                                                                            rbBurst,
                                                                                            rbHold,
                                                                                            rbShake,
                                                                                            rbOneShot,
                                                                                            layoutFire,
                                                                                            rg,
                                                                                            ivWeapon,
                                                                                            cvFlash,
                                                                                            rvCategory,
                                                                                            viewShoot,
                                                                                            viewBottom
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivBack is absent, id still holds R.id.ivBack here and getResourceName
        // gives a name of the form package:id/ivBack, which goes into the message.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Disabling the RadioGroup alone leaves its children enabled, since ViewGroup.setEnabled does
     * not propagate, so each button is turned off separately.
     */
    fun disableButtons() {
        val binding = binding
        if (binding != null) {
            binding.rg.isEnabled = false
            binding.rbOneShot.isEnabled = false
            binding.rbHold.isEnabled = false
            binding.rbBurst.isEnabled = false
            binding.rbShake.isEnabled = false
        }
    }

    /**
     * Counterpart of disableButtons; stopVibration calls it to undo what startVibration disabled.
     */
    fun enableButtons() {
        val binding = binding
        if (binding != null) {
            binding.rg.isEnabled = true
            binding.rbOneShot.isEnabled = true
            binding.rbHold.isEnabled = true
            binding.rbBurst.isEnabled = true
            binding.rbShake.isEnabled = true
        }
    }

    fun playFireAnimation(z: Boolean) {
        // start() does nothing on an AnimationDrawable that is already running, so stop() first
        // makes every call restart from frame 0.
        animationDrawable.stop()
        // z picks one pass (fireSingle and the non-burst branch of startShooting pass true) or
        // looping until stopFiring calls stop() (the burst branch passes false).
        animationDrawable.isOneShot = z
        animationDrawable.start()
    }

    fun animateShot(z: Boolean) {
        if (binding == null) return
        // end() snaps the previous set to its final values, returning the weapon to zero offset
        // and rotation. The old set's listeners are still attached at this point, so they receive
        // onAnimationEnd before the new shot starts.
        animatorSet.end()
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        val binding2 = binding
        // Keyframes 0, 40, 40, 0 over 150 ms are evenly spaced: the weapon drops 40 px in 50 ms,
        // holds for 50 ms, and rises back in the last 50 ms.
        val ofFloat = ObjectAnimator.ofFloat(binding2!!.ivWeapon, "translationY", 0.0f, 40.0f, 40.0f, 0.0f)
        ofFloat.duration = 150L
        val binding3 = binding
        // A 1 degree counter-clockwise tilt and back over the same 150 ms.
        val ofFloat2 = ObjectAnimator.ofFloat(binding3!!.ivWeapon, "rotation", 0.0f, -1.0f, 0.0f)
        ofFloat2.duration = 150L
        val binding4 = binding
        // -1 is 0xFFFFFFFF, opaque white, and 0 is fully transparent; ofArgb interpolates each
        // channel, so viewShoot flashes white and fades out within 50 ms.
        val ofArgb = ObjectAnimator.ofArgb(binding4!!.viewShoot, "backgroundColor", -1, 0)
        ofArgb.duration = 50L
        animatorSet.playTogether(ofFloat, ofFloat2, ofArgb)
        // The set is new, so this clears nothing from earlier shots; only the listener added below
        // is attached.
        animatorSet.removeAllListeners()
        // z selects which GunDetailAnimatorListener variant is attached; the repeating branch of
        // startShooting passes false, and its other branch and fireSingle pass true.
        if (!z) {
            animatorSet.addListener(
                GunDetailAnimatorListener(
                    this,
                    0
                )
            )
        } else {
            animatorSet.addListener(
                GunDetailAnimatorListener(
                    this,
                    1
                )
            )
        }
        animatorSet.start()
    }

    fun getDetailActivity(): TalraLinActivity? {
        // Returns null once the fragment is not added. The cast fails if the host activity is not
        // a TalraLinActivity.
        return if (!isAdded) null else requireActivity() as TalraLinActivity
    }

    fun startShooting(gun: Gun) {
        // Nothing plays unless the fragment is added to a TalraLinActivity.
        val detailActivity = getDetailActivity() ?: return
        val binding = this.binding
        if (binding != null) {
            binding.viewFire.visibility = View.VISIBLE
        }
        // The raw resource name is gun.sound plus _hold, so a sound named pistol looks up
        // raw/pistol_hold; getIdentifier returns 0 when no such resource exists.
        val identifier = resources.getIdentifier(
            gun.sound + "_hold", "raw", detailActivity.packageName
        )
        // Without the burst flag the gun gets one cycle of effects plus a follow-up posted after
        // 300 ms, instead of the repeating timer below.
        if (!gun.hasBurstMode) {
            detailActivity.playSound(identifier, false, {})
            detailActivity.playSound(
                identifier,
                false,
                GunDetailTask(
                    0,
                    this,
                    gun
                )
            )
            playFireAnimation(true)
            animateShot(true)
            startVibration()
            turnOnFlash()
            // Posted on the main looper, so this runnable runs on the UI thread, unlike the Timer
            // tasks in this class.
            Handler(Looper.getMainLooper()).postDelayed(GunDetailRunnable(this, 1), 300L)
            return
        }
        detailActivity.playSound(identifier, true, {})
        playFireAnimation(false)
        animateShot(false)
        detailActivity.playSound(identifier, true, {})
        startVibration()
        firing = true
        timer = Timer()
        // First run after 100 ms, then every 100 ms on the Timer's background thread until
        // stopFiring cancels it; holding for 1 s gives about ten runs.
        timer.scheduleAtFixedRate(FireTimerTask(this, 1), 100L, 100L)
    }

    fun stopVibration() {
        // Buttons are re-enabled before the preference check, so they come back even when
        // vibration is turned off; Hold mode never disabled them.
        if (fireMode != FireMode.Hold)
            enableButtons()

        if (!PreferenceHolder.preferences.getBoolean(
                "vibrate",
                true
            )
        ) {
            return
        }
        // Caught broadly, which also covers a vibrator never assigned because startVibration
        // returned before reaching the assignment.
        try {
            vibrator.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startVibration() {
        // Mode buttons are locked while a non-Hold shot is in progress; stopVibration unlocks
        // them.
        if (binding != null && fireMode != FireMode.Hold) {
            disableButtons()
        }
        if (!PreferenceHolder.preferences.getBoolean(
                "vibrate",
                true
            )
        ) {
            return
        }
        // Fetched again on every call by service name; the field keeps the latest instance so
        // stopVibration cancels the one that is running.
        vibrator = requireActivity()
            .getSystemService("vibrator") as Vibrator
        if (!vibrator.hasVibrator()) {
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Eight 100 ms steps make an 800 ms cycle; with the amplitudes below the device
            // alternates off and on four times, for 400 ms of vibration in every 800 ms.
            val timings = longArrayOf(
                100L,
                100L,
                100L,
                100L,
                100L,
                100L,
                100L,
                100L
            )
            // 128 is about half of the 255 maximum amplitude; the 0 entries are the off steps.
            val amplitudes = intArrayOf(
                0,
                128,
                0,
                128,
                0,
                128,
                0,
                128
            )
            if (vibrator.hasAmplitudeControl()) {
                // Repeat index 0 loops the whole waveform until vibrator.cancel() in
                // stopVibration.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        timings,
                        amplitudes,
                        0
                    )
                )
                return
            }
            // Without amplitude control the timings-only waveform alternates off and on starting
            // with off, giving the same rhythm at the default strength.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    timings,
                    0
                )
            )
            return
        }
        // Before API 26 the pattern is wait, vibrate, wait, vibrate, 100 ms each as above,
        // repeating from index 0 until cancelled.
        vibrator.vibrate(
            longArrayOf(
                100L,
                100L,
                100L,
                100L,
                100L,
                100L,
                100L,
                100L
            ), 0
        )
    }

    fun registerShakeListener() {
        // The sensor manager and detector are created once and reused across pauses; only
        // registration is repeated.
        if (sensorManager == null) {
            sensorManager = requireActivity().getSystemService(
                "sensor"
            ) as SensorManager
        }
        if (shakeListener == null) {
            shakeListener = ShakeDetector(GunDetailCallback(this, 0))
            // The delay is copied only here, so a later change to gun does not reach an existing
            // detector.
            shakeListener!!.delay = gun.delayBetweenShoots
        }
        // Also called from onResume, while onPause unregisters in Shake mode, so registration
        // follows the fragment's foreground time.
        sensorManager!!.registerListener(
            shakeListener,
            sensorManager!!.getDefaultSensor(1),
            2
        )
    }

    fun updateFireListeners() {
        val binding: FragmentGunDetailBinding? = this.binding
        // Both listener kinds are cleared first, so after a mode change at most one way of firing
        // remains on layoutFire.
        binding?.layoutFire?.setOnClickListener(null)
        binding?.layoutFire?.setOnTouchListener(null)
        // The shake listener is removed on every mode change; because sensorManager and
        // shakeListener are created together, shakeListener is non-null here.
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(shakeListener)
        }
        // No branch matches Shake, so in that mode layoutFire has no listener and firing comes
        // from the sensor path.
        if (fireMode == FireMode.Hold) {
            val binding2 = this.binding
            if (binding2 != null) {
                binding2.layoutFire.setOnTouchListener(GunDetailTouchListener(this, 0))
            }
        } else if (fireMode == FireMode.Burst) {
            val binding3 = this.binding
            if (binding3 != null) {
                binding3.layoutFire.setOnClickListener(ActionTask(this, 3))
            }
        } else if (fireMode == FireMode.Single) {
            val binding4 = this.binding
            if (binding4 != null) {
                binding4.layoutFire.setOnClickListener(GunDetailClickListener(this, 0))
            }
        }
    }

    fun fireSingle(gun: Gun) {
        val detailActivity = getDetailActivity() ?: return
        // Shots arriving while paused are dropped, not queued.
        if (paused) {
            return
        }

        // Uses the _single variant of the sound name, for example raw/pistol_single.
        val identifier = resources.getIdentifier(
            gun.sound + "_single",
            "raw",
            detailActivity.packageName
        )
        // Sound starts first, then the one-pass frame animation, recoil, vibration and torch, all
        // on the calling thread.
        detailActivity.playSound(identifier, false, GunDetailCallback(this, 1))
        playFireAnimation(true)
        animateShot(true)
        startVibration()
        turnOnFlash()
        val binding = binding
        if (binding != null) {
            binding.viewFire.visibility = View.VISIBLE
        }
        // Kept in timer, so the next shot or stopFiring cancels it. The task runs once after
        // 300 ms on a background thread.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            DelayedFireTask(
                detailActivity,
                this,
                1
            ), 300L
        )
    }

    fun stopFiring() {
        // Returns before any cleanup when the fragment is no longer added, which is why onStop
        // turns the flash off again by itself.
        val activity = getDetailActivity() ?: return
        activity.releasePlayer()
        stopVibration()
        // Listeners are removed before end(), because end() delivers onAnimationEnd to any
        // GunDetailAnimatorListener still attached. Stopping must not trigger the per-shot end
        // handling.
        animatorSet.removeAllListeners()
        animatorSet.end()
        animatorSet.cancel()
        animationDrawable.stop()
        val binding = binding
        if (binding != null) {
            val viewFire = binding.viewFire
            if (viewFire != null) {
                viewFire.visibility = View.INVISIBLE
            }
        }
        // Cancels whichever Timer is current, covering both the repeating burst timer and the
        // delayed single-shot task.
        timer.cancel()
        firing = false
        turnOffFlash()
    }

    override fun onDestroy() {
        isActive = false
        // stopFiring may return early here if the fragment is already detached; onStop, which runs
        // before onDestroy, has already stopped firing by then.
        stopFiring()
        super.onDestroy()
        Log.e(
            "@@@XXX",
            "TalraLin - onDestroy"
        )
    }

    override fun onPause() {
        // Unregisters only in Shake mode; in other modes updateFireListeners has already removed
        // the shake listener.
        if (fireMode == FireMode.Shake && sensorManager != null && shakeListener != null) {
            sensorManager!!.unregisterListener(shakeListener)
        }
        super.onPause()
        // fireSingle checks this flag to drop shots that arrive while the fragment is not in the
        // foreground.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The banner loads again on every resume while detail_banner_collapse_ads is on, which is
        // its default.
        if (PreferenceHolder.preferences.getBoolean(
                "detail_banner_collapse_ads",
                true
            )
        ) {
            val activity = getDetailActivity()
            if (activity != null) {
                val binding = binding
                if (binding != null) {
                    binding.bannerView.visibility = View.VISIBLE
                }
                val bannerAdLoader = AppServiceHelper(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    "TalraLinBanner"
                )
                // detail_collapse_banner_mode defaults to false and is passed directly to the
                // loader along with the container and shimmer views.
                val collapsible = PreferenceHolder.preferences.getBoolean(
                    "detail_collapse_banner_mode",
                    false
                )
                bannerAdLoader.loadAd(
                    activity,
                    collapsible,
                    this.binding!!.bannerContainer,
                    this.binding!!.containerShimmer
                )
            }
        }
        // A non-null sensorManager means registerShakeListener ran before, so this re-registers
        // only a detector that onPause removed.
        if (fireMode == FireMode.Shake && sensorManager != null) {
            registerShakeListener()
        }
        // Cleared after the ad and sensor setup, so fireSingle accepts shots again from here on.
        paused = false
    }

    override fun onStop() {
        // Both run because stopFiring returns early when getDetailActivity yields null; the second
        // call still turns the torch off then.
        stopFiring()
        turnOffFlash()
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The whole setup is skipped if the fragment is not added.
        val activity = getDetailActivity() ?: return
        // Both view models come from the activity's store, so they are shared with anything else
        // scoped to the same activity.
        viewModel = ViewModelProvider(activity).get(
            GunViewModel::class.java
        )
        ViewModelProvider(activity).get(ActionViewModel::class.java).action =
            GunDetailSelectHandler(this, 0)
        // native_detail defaults to false; only when it is on is the native ad container shown and
        // loaded in the fragment's lifecycleScope, which cancels the load on destroy.
        if (PreferenceHolder.preferences.getBoolean(
                "native_detail",
                false
            )
        ) {
            binding!!.rlNativeAd.setVisibility(View.VISIBLE)
            lifecycleScope.launch { GunDetailLoadCoroutine(this@GunDetailFragment).load() }
        } else {
            binding!!.rlNativeAd.setVisibility(View.GONE)
        }
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and a recreated view adds a new one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GunDetailBackCallback(
                this,
                Ref.ObjectRef<Any?>().apply { element = activity },
                0
            )
        )
        // Recreated for each view; turnOnFlash and turnOffFlash skip torch calls while it is null.
        this.flashController = FlashController(requireActivity())
        // An empty or null bgGun loads default_back; otherwise the stored name is looked up as a
        // drawable, and an unknown name gives ID 0.
        val string = PreferenceHolder.preferences.getString("bgGun", "")
        Glide.with(this)
            .load(
                if (string == null || string.length == 0) R.drawable.default_back else resources.getIdentifier(
                    string,
                    "drawable",
                    requireActivity().packageName
                )
            ).into(binding!!.ivBackground)
        // Without gunData the rest of the setup is skipped: gun stays unassigned, no fire
        // listeners are attached and the fire animation keeps its empty placeholder.
        if (args.gunData != null) {
            this.gun = args.gunData!!
            val requestBuilder =
                Glide.with(this).asBitmap()
                    .load(
                        gun.icon
                    )
            requireActivity()
            requestBuilder
                .transform(
                    IconTransformation()
                )
                .into(GunIconTarget(this, 1))
            // The AnimationDrawable is read back from the background after it is set, and
            // playFireAnimation then drives this instance.
            binding!!.viewFire.setBackgroundResource(R.drawable.anim_vector_fire)
            animationDrawable = binding!!.viewFire.background as AnimationDrawable
            // Runs with the current fireMode, which starts as Single, so a new screen fires on
            // click.
            updateFireListeners()
            // The burst option is hidden when hasBurstMode is false, matching startShooting, which
            // uses its one-cycle branch for such guns.
            if (!gun.hasBurstMode) {
                binding!!.rbBurst.visibility = View.GONE
            }
            // This sets the selected state only; the RadioGroup's checked state is untouched, and
            // the listener is attached afterwards, so no mode-change callback fires during setup.
            binding!!.rbOneShot.isSelected = true
            binding!!.rg.setOnCheckedChangeListener(
                GunModeChangeListener(
                    this
                )
            )
            binding!!.ivBack.setOnClickListener(GunDetailClickListener(this, 1))
            binding!!.cvFlash.setOnClickListener(OptionClickListener())
            // Categories scroll horizontally in a single row.
            binding!!.rvCategory.layoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val list = Category.getCategories(
                requireActivity()
            )
            categoryAdapter = ItemAdapter(
                requireActivity(),
                list,
                GunDetailSelectHandler(
                    this,
                    1
                )
            )
            binding!!.rvCategory.adapter = categoryAdapter
            PreferenceHolder.setClickListener(binding!!.ivAddFavourite, GunDetailSelectHandler(this, 2))
            // A missing or disconnected active network shows the dialog during view setup; this
            // class does not check connectivity again later.
            val systemService = requireActivity().getSystemService("connectivity") as ConnectivityManager
            if (systemService.activeNetworkInfo == null || !systemService.activeNetworkInfo!!.isConnected) {
                val dialog = ConfirmationDialogFragment(GunDetailCallback(this, 2))
                dialog.show(
                    parentFragmentManager,
                    "NoInternetActionDialog"
                )
            }
        }
    }

    /**
     * When the flash preference is off this does nothing at all, so flashOn keeps its last value.
     */
    fun turnOffFlash() {
        if (PreferenceHolder.preferences.getBoolean(
                "flash",
                true
            )
        ) {
            flashOn = false
            val controller = flashController
            if (controller != null) {
                // Torch errors are printed and ignored, so a device without a usable flash still
                // fires normally.
                try {
                    (controller.cameraManager as CameraManager).setTorchMode(
                        controller.cameraId as String,
                        false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun turnOnFlash() {
        // Same preference gate as turnOffFlash; fireSingle and the non-burst branch of
        // startShooting call it once per shot.
        if (PreferenceHolder.preferences.getBoolean(
                "flash",
                true
            )
        ) {
            flashOn = true
            val controller = flashController
            if (controller != null) {
                try {
                    (controller.cameraManager as CameraManager).setTorchMode(
                        controller.cameraId as String,
                        true
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
