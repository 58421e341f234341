/*
 * Shows a two-column grid of ten taser entries and loads ads around it. onViewCreated builds the
 * list: each entry pairs a string label and an icon, and all ten use the same raw sound. It also
 * takes the view model shared with the host activity and wires the grid adapter and the action
 * button. onResume runs after the view exists. It shows the banner when a preference allows it,
 * can preload detail native ads, and starts a native ad coroutine. Both callbacks read settings
 * from PreferenceHolder and return early when the fragment is not added.
 */
package time.bomb.simulator.pranksounds.ui.screen.taser_gun

import app.saber.LightSaberAdapter
import adcore.AdLoadUtil
import app.ads2.NativeAdPools
import app.ads3.AppServiceHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.backdrop.BindingFragment
import ui.actions.SelectionCallback
import databinding.FragmentTaserGunListBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.ui.callbacks.ButtonClickListener
import prefs.PreferenceHolder
import tasergun.NativeAdTask
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.TaserGun
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import viewmodel.BombListViewModel

class TaserGunListFragment : BindingFragment<FragmentTaserGunListBinding>() {
    /**
     * Taken from a provider scoped to the host activity, so other fragments of that activity get
     * the same BombListViewModel instance.
     */
    lateinit var viewModel: BombListViewModel
    /**
     * Assigned in onViewCreated. Reading it before then throws, because it is lateinit.
     */
    lateinit var adapter: LightSaberAdapter

    override fun createBinding(): FragmentTaserGunListBinding =
        FragmentTaserGunListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // isAdded is checked first because requireActivity throws when detached. The cast still
        // throws if the host is not a TaserGunListActivity.
        val activity = (if (!isAdded) null else requireActivity() as TaserGunListActivity) ?: return

        val shared = PreferenceHolder.preferences

        // The key defaults to true, so the banner shows until the preference is explicitly set to
        // false.
        if (shared.getBoolean("list_banner_collapse_ads", true)) {
            binding?.bannerLayout?.visibility = View.VISIBLE
            // The collapse mode flag defaults to false. The binding!! calls rely on the view
            // existing, which holds in onResume after onViewCreated.
            AppServiceHelper("YOUR_TASER_GUN_LIST_BANNER_AD_UNIT_ID","TaserGunListBanner").loadAd(activity, PreferenceHolder.preferences.getBoolean("list_collapse_banner_mode", false), binding!!.bannerContainer, binding!!.bannerShimmer)
        }
        val sharedPrefer = PreferenceHolder.preferences

        // The key defaults to false. BombDetailFragment reads the same key to decide whether it
        // shows its native container.
        if (sharedPrefer.getBoolean("native_detail",false)){
            // Preloads detail native ads with a 25 second timeout
            AdLoadUtil.preload(NativeAdPools.nativeDetailPool, requireContext(), 25000L)
        }
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed. Every
        // resume launches one more job.
        viewLifecycleOwner.lifecycleScope.launch(
            start = CoroutineStart.DEFAULT,
            block = NativeAdTask(activity, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: TaserGunListActivity = (if (!isAdded) null else requireActivity() as TaserGunListActivity) ?: return
        viewModel = ViewModelProvider(activity).get(BombListViewModel::class.java)
        // Insertion order is grid order, so taser_gun_12 appears last, after taser_gun_20.
        val imageList: MutableList<TaserGun> = ArrayList<TaserGun>()
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_11),R.drawable.ic_taser_ds,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_13),R.drawable.ic_taser9,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_14),R.drawable.ic_taser_tool,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_15),R.drawable.ic_taser_pro,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_16),R.drawable.ic_taser_x26,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_17),R.drawable.ic_taser_defence,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_18),R.drawable.ic_taser_venon,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_19),R.drawable.ic_taser_shoc,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_20),R.drawable.ic_taser_ghost,R.raw.background_taser_gun_ds3))
        imageList.add(TaserGun(activity.resources.getString(R.string.taser_gun_12),R.drawable.ic_taser_desert,R.raw.background_taser_gun_ds3))

        val actions = SelectionCallback(5, activity, this)

        adapter = LightSaberAdapter(imageList, actions, 1)
         binding!!.recyclerView.apply {
             // Two columns for ten items gives five rows.
             layoutManager = GridLayoutManager(context, 2)
             // The label is needed because inside apply a bare adapter would be the RecyclerView's
             // own property, not the fragment's field.
             adapter = this@TaserGunListFragment.adapter
         }
        binding!!.imageAction.setOnClickListener(ButtonClickListener(this, 16))
    }
}
