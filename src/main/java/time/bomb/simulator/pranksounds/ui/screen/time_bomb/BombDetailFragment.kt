/*
 * Runs the bomb detail screen. It shows the image passed in the navigation arguments, a level
 * counter, a horizontal category list, optional native and banner ads, and a dialog when no
 * network is connected. currentLevel starts at defaultLevel (5) and is put back to it in
 * onViewCreated and in every onResume, together with the level text and the start and timer
 * layouts. onPause cancels explodeTimer and schedules ResetTimerTask 300 ms later on a new Timer.
 * Because onResume and onDestroy both cancel explodeTimer, that task runs only if the fragment
 * stays paused for the full 300 ms. LevelController holds a weak reference to the level text for
 * the back callback and the level buttons.
 */
package time.bomb.simulator.pranksounds.ui.screen.time_bomb

import actions.DismissCallback
import app.callbacks.DispatchLambda
import app.ads3.AppServiceHelper
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talralin.ui.GunDetailBackCallback
import app.backdrop.BindingFragment
import bombdetail.BombDetailFragmentArgs
import bombdetail.DetailClickListener
import bombdetail.DetailNativeTask
import bombdetail.ResetTimerTask
import com.bumptech.glide.Glide
import app.ui.ItemAdapter
import databinding.FragmentDetailBinding
import app.dialog.ConfirmationDialogFragment
import formatting.LevelFormatter
import java.lang.ref.WeakReference
import java.util.Timer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import level.LevelController
import app.ads.nativead.NativeAdUnit
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombDetailActivity
import viewmodel.BombListViewModel

class BombDetailFragment : BindingFragment<FragmentDetailBinding>() {
    // Arguments passed in through navigation
    val args: BombDetailFragmentArgs by navArgs()

    lateinit var viewModel: BombListViewModel
    lateinit var adapter: ItemAdapter

    var countdownHelper: NativeAdUnit? = null
    /**
     * Working level. It is reset to defaultLevel on view creation and on each resume, so a value
     * left from before a pause does not survive resuming.
     */
    var currentLevel: Int = 5
    /**
     * Value that currentLevel returns to. It is formatted with LevelFormatter for textLevel.
     */
    var defaultLevel = 5
    /**
     * A java.util.Timer cannot schedule again once cancelled, which is why onPause replaces this
     * field instead of reusing it.
     */
    var explodeTimer = Timer()

    override fun createBinding(): FragmentDetailBinding =
        FragmentDetailBinding.inflate(layoutInflater)

    /**
     * Returns null instead of throwing when not added or already detached, so callers can bail
     * out. A host that is not a BombDetailActivity still makes the cast throw.
     */
    fun getBombDetailActivity(): BombDetailActivity? =
        if (isAdded && !isDetached) requireActivity() as BombDetailActivity else null


    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending ResetTimerTask so it cannot run after the fragment is gone.
        explodeTimer.cancel()

    }

    override fun onResume() {
        super.onResume()
        val activity = getBombDetailActivity() ?: return

        val shared = PreferenceHolder.preferences

        if (shared.getBoolean("detail_banner_collapse_ads", true)) {
            binding?.bannerLayout?.visibility = View.VISIBLE
            AppServiceHelper("YOUR_BOMB_DETAIL_BANNER_AD_UNIT_ID","BombDetailBanner").loadAd(activity, PreferenceHolder.preferences.getBoolean("detail_collapse_banner_mode", false), binding!!.bannerContainer, binding!!.bannerShimmer)
        }

        // Cancels the reset scheduled by onPause. For example, a pause followed by a resume 100 ms
        // later means ResetTimerTask never runs.
        explodeTimer.cancel()
        // The lines below bring the screen back to its start state: status hidden, timer and start
        // layouts shown, level text and currentLevel at defaultLevel.
        binding?.textStatus?.visibility = View.INVISIBLE
        binding?.layoutTimer?.visibility = View.VISIBLE
        binding?.layoutStart?.visibility = View.VISIBLE
        binding?.textLevel?.text = LevelFormatter.format(defaultLevel)
        currentLevel = defaultLevel
    }

    override fun onPause() {
        super.onPause()
        explodeTimer.cancel()
        // Uses a fresh explodeTimer because it was just cancelled. The reset runs 300 ms later on
        // that timer's own thread, which resume and destroy cancel.
        explodeTimer = Timer()
        // The 300 ms delay gives onResume a window to cancel the reset before it fires.
        explodeTimer.schedule(ResetTimerTask(this, 1), 300)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before the activity check, so the settings image is requested even when the
        // method returns early.
        Glide.with(this).load(R.drawable.ic_setting_gif).into(binding!!.imageSetting)
        val activity: BombDetailActivity = getBombDetailActivity() ?: return
        viewModel = ViewModelProvider(activity).get(BombListViewModel::class.java)
        val shared = PreferenceHolder.preferences
        // The same key the list screen uses for preloading, with a default of false.
        if (shared.getBoolean("native_detail",false)){
            binding!!.nativeContainer.isVisible = true
            // Launched in the fragment's own lifecycle scope, not the view's, so the job lasts
            // until the fragment is destroyed.
            lifecycleScope.launch(
                start = CoroutineStart.DEFAULT,
                block = DetailNativeTask(this)
            )
        }else{
            binding!!.nativeContainer.isVisible = false
        }
        currentLevel = defaultLevel
        binding?.textLevel?.text = LevelFormatter.format(currentLevel)
        // The back callback and the level buttons show the level through LevelController.
        LevelController.levelText = WeakReference(binding!!.textLevel)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and re-added with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            GunDetailBackCallback(this, activity, 2)
        )
        // imageRes comes from the navigation arguments, so opening this screen requires that
        // argument.
        Glide.with(this).load(args.imageRes).into(binding!!.imageBomb)
        // The integer passed with this for each button picks which DetailClickListener behaviour
        // runs for that button.
        binding!!.btnDecrease.setOnClickListener(DetailClickListener(this, 0))
        binding!!.btnIncrease.setOnClickListener(DetailClickListener(this, 1))
        binding!!.btnCategory.setOnClickListener(DetailClickListener(this, 2))
        binding!!.layoutStart.setOnClickListener(DetailClickListener(this, 3))
        adapter = ItemAdapter(
            activity,
            Category.getData(activity),
            DispatchLambda(this, 9)
        )

        binding!!.recyclerCategory.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@BombDetailFragment.adapter
        }
        // activeNetworkInfo is null when no network is active. Both that case and a network that
        // is not connected open the dialog.
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) {
            val dialogFragment = ConfirmationDialogFragment(
                DismissCallback(this, 5)
            )
            // Shown on the parent fragment manager under the tag NoInternetActionDialog.
            dialogFragment.show(
                parentFragmentManager, "NoInternetActionDialog"
            )
        }
    }
}
