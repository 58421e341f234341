/*
 * Shows a fixed vertical list of guns and manages banner and native ads around it. createBinding
 * inflates the layout and stops at once with a NullPointerException naming the first required view
 * it cannot find. onViewCreated takes the activity-scoped BombListViewModel, builds the gun list
 * and hands it to an ItemAdapter. onResume then shows the banner, may preload native ads, and
 * collects the view model's backPressed flow. That flow collection dereferences viewModel with !!,
 * so it relies on onViewCreated having run first. Both lifecycle methods return early when the
 * fragment is not added.
 */
package time.bomb.simulator.pranksounds.ui.screen.gun

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adcore.AdLoadUtil
import app.ads2.NativeAdPools
import app.ads3.AppServiceHelper
import app.backdrop.BindingFragment
import app.ui.callbacks.ButtonClickListener
import prefs.PreferenceHolder
import app.ui.ItemAdapter
import ui.actions.SelectionCallback
import app.ui.binding.GunListBinding
import viewmodel.BombListViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import talralin.ui.GunListLoadingCoroutine
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity
import kotlin.jvm.internal.Ref

class GunListFragment : BindingFragment<GunListBinding>() {
    /**
     * The layout is inflated with no parent, so layout params on its root tag are not resolved
     * against a container. Each lookup throws with the resource name, so a layout that lacks an
     * expected id fails here rather than as a null later.
     */
    override fun createBinding(): GunListBinding {
        val root = layoutInflater.inflate(R.layout.fragment_list_item, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        val flAdPlaceholder = root.findViewById<FrameLayout>(R.id.fl_ad_placeholder)
            ?: throw missingView(R.id.fl_ad_placeholder)
        val loadingContainer = root.findViewById<ShimmerFrameLayout>(R.id.loading_container)
            ?: throw missingView(R.id.loading_container)
        val adContainerView = root.findViewById<LinearLayout>(R.id.adContainerView)
            ?: throw missingView(R.id.adContainerView)
        val collapseButton = root.findViewById<ImageView>(R.id.list_banner_collapse_button)
            ?: throw missingView(R.id.list_banner_collapse_button)
        val listItem = root.findViewById<RecyclerView>(R.id.list_item)
            ?: throw missingView(R.id.list_item)
        val adLayout = root.findViewById<View>(R.id.ad_layout)
            ?: throw missingView(R.id.ad_layout)
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return GunListBinding(
            root as LinearLayout,
            flAdPlaceholder,
            loadingContainer,
            adContainerView,
            collapseButton,
            listItem,
            adLayout
        )
    }

    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it is the same instance any
     * other component gets from that activity.
     */
    var viewModel: BombListViewModel? = null
    var adapter: ItemAdapter? = null

    /**
     * Returns null once the fragment is detached, which lets the lifecycle methods bail out. While
     * the fragment is attached, the cast throws if the host is not a GunListActivity.
     */
    val bombListActivity: GunListActivity?
        get() = if (isAdded)  {
            requireActivity() as GunListActivity
        } else {
            null
        }

    override fun onResume() {
        super.onResume()

        val activity = bombListActivity ?: return

        // ----------------------- banner ad ------------------------------------------------------
        val isCollapseEnable =
            PreferenceHolder.preferences.getBoolean("list_banner_collapse_ads", true)
        // The preference defaults to true, so the banner container is shown unless the flag has
        // been stored as false.
        if (isCollapseEnable) {
            binding?.adContainerView?.visibility = View.VISIBLE
            val adService = AppServiceHelper(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                "GunListBanner"
            )
            // Defaults to false when the key has never been written.
            val collapseMode =
                PreferenceHolder.preferences.getBoolean("list_collapse_banner_mode", false)
            adService.loadAd(activity, collapseMode, binding!!.flAdPlaceholder, binding!!.loadingContainer)
        }


        // ..................NATIVE.....................................
        if (PreferenceHolder.preferences.getBoolean("native_detail", false)) {
            val adUnit = NativeAdPools.nativeDetailPool
            // Runs on every resume while native_detail is on; that flag defaults to false.
            AdLoadUtil.preload(adUnit, requireContext(), 25000L)
        }


        // The coroutine is tied to viewLifecycleOwner, so it is cancelled when the view is
        // destroyed. GunListLoadingCoroutine receives both the activity and this fragment.
        viewLifecycleOwner.lifecycleScope.launch { viewModel!!.backPressed.collect(GunListLoadingCoroutine(activity = activity, listFragment = this@GunListFragment)) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = bombListActivity ?: return

        // Scoped to the activity rather than this fragment, so the instance survives fragment view
        // recreation for as long as the activity lives.
        viewModel = ViewModelProvider(activity)[BombListViewModel::class.java]

        // Guns shown in the list: name, icon, sound key, flag
        val context: Context = requireActivity()
        // The list is rebuilt on each view creation, and insertion order is the top-to-bottom
        // display order.
        val itemList = ArrayList<Gun>()
        itemList.add(Gun(context.resources.getString(2132017335), 2131231107, "m4a1", true))
        itemList.add(Gun(context.resources.getString(2132017337), 2131231068, "awm_sniper", false))
        itemList.add(Gun(context.resources.getString(2132017338), 2131231137, "thompson", true))
        itemList.add(Gun(context.resources.getString(2132017339), 2131231070, "beretta", true))
        itemList.add(Gun(context.resources.getString(2132017340), 2131231093, "gunmachine", true))
        itemList.add(Gun(context.resources.getString(2132017341), 2131231067, "awm_sniper", false))
        itemList.add(Gun(context.resources.getString(2132017342), 2131231100, "kar98k", false))
        itemList.add(Gun(context.resources.getString(2132017343), 2131231113, "mp51", true))
        itemList.add(Gun(context.resources.getString(2132017344), 2131231091, "groza", true))
        itemList.add(Gun(context.resources.getString(2132017336), 2131231061, "ak47", true))
        // SelectionCallback receives the activity wrapped in a Ref.ObjectRef along with this
        // fragment. The trailing 2 is passed to ItemAdapter unchanged.
        adapter =
            ItemAdapter(requireActivity(), itemList, SelectionCallback(2, Ref.ObjectRef<Any?>().apply { element = activity }, this), 2)


        // The layout manager is vertical and not reversed, so item 0 sits at the top.
        binding!!.listItem.also {
            it.layoutManager = LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

        // Click handling for the collapse button lives in ButtonClickListener, which is given this
        // fragment and the value 9.
        binding!!.listBannerCollapseButton.setOnClickListener(ButtonClickListener(this,9))

    }



}
