/*
 * Shows a two-column grid of ten timer entries, with an optional banner and native-ad preloading
 * switched by stored preferences. onViewCreated gets the activity-scoped view model, builds the
 * adapter with the initial list, and wires the RecyclerView and the icon click. onResume then
 * reloads the banner when enabled, may preload the native detail pool, and refills the adapter
 * with the same ten entries each time the fragment resumes. createBinding inflates the layout by
 * hand, looks up six required child views, and throws with the name of the first one missing. Both
 * lifecycle methods return early when the fragment is not added and expect a BombListActivity
 * host.
 */
package time.bomb.simulator.pranksounds.ui.screen.time_bomb

import ui.actions.SelectionCallback
import app.saber.LightSaberAdapter
import adcore.AdLoadUtil
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AppServiceHelper
import app.backdrop.BindingFragment
import app.ui.binding.ShimmerListBinding
import app.ui.callbacks.ButtonClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModelProvider
import app.ads2.NativeAdPools
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.TimeBomb
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity
import viewmodel.BombListViewModel
import androidx.viewbinding.ViewBindings

class BombListFragment : BindingFragment<ShimmerListBinding>() {
    /**
     * Null until onViewCreated creates it; onResume's refill does nothing while it is null.
     */
    var adapter: LightSaberAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Returns when the fragment is not attached; the cast throws a ClassCastException if the
        // host is a different activity type.
        val baseActivity = (if (!isAdded) null else requireActivity() as BombListActivity) ?: return
        // Defaults to true, so the banner loads unless the key was explicitly stored as false; the
        // collapse mode flag below defaults to false.
        if (PreferenceHolder.preferences.getBoolean("list_banner_collapse_ads", true)) {
            binding?.bodyLayout?.visibility = View.VISIBLE
            // A new helper is created on every resume, so the banner is requested again each time
            // the fragment comes back to the foreground.
            AppServiceHelper("ca-app-pub-0000000000000000/0000000000", "BombListBanner").apply {
                loadAd(
                    baseActivity,
                    PreferenceHolder.preferences.getBoolean("list_collapse_banner_mode", false),
                    binding!!.frame,
                    binding!!.shimmer
                )
            }
        }
        // Native preloading is off unless "native_detail" has been stored as true.
        if (PreferenceHolder.preferences.getBoolean("native_detail", false)) {
            AdLoadUtil.preload(
                NativeAdPools.nativeDetailPool,
                requireContext(),
                25000L
            )
        }
        // Runs in the view's lifecycle scope, so the job is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Same ten entries in the same order as onViewCreated builds; resource strings are
            // read again on each resume.
            val data = listOf(
                TimeBomb(
                    baseActivity.resources.getString(R.string.steady_timer),
                    R.drawable.steady_timer
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.dial_timer),
                    R.drawable.dial_timer
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.searing_bomb),
                    R.drawable.searing_bomb
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.crimson_drama),
                    R.drawable.crimson_drama
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.target_bomb),
                    R.drawable.target_bomb
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.cyclops_timer),
                    R.drawable.cyclops_timer
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.light_saber),
                    R.drawable.light_saber
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.metal_timer),
                    R.drawable.metal_timer
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.sun_timer),
                    R.drawable.sun_timer
                ),
                TimeBomb(
                    baseActivity.resources.getString(R.string.decimal_timer),
                    R.drawable.decimal_timer
                )
            )

            // Mutates the adapter's list and notifies it on the main thread; notifyDataSetChanged
            // rebinds every item, which is why the lint warning is suppressed on onResume.
            withContext(Dispatchers.Main) {
                adapter?.apply {
                    dataList.clear()
                    dataList.addAll(data)
                    notifyDataSetChanged()
                }
            }
        }
    }

    var viewModel: BombListViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = (if (!isAdded) null else requireActivity() as BombListActivity) ?: return
        // Scoped to the host activity, so the instance is shared with anything else that uses this
        // activity as its owner.
        viewModel = ViewModelProvider(mainActivity).get(BombListViewModel::class.java)

        val data = arrayListOf<Any>(
            TimeBomb(
                mainActivity.resources.getString(R.string.steady_timer),
                R.drawable.steady_timer
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.dial_timer),
                R.drawable.dial_timer
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.searing_bomb),
                R.drawable.searing_bomb
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.crimson_drama),
                R.drawable.crimson_drama
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.target_bomb),
                R.drawable.target_bomb
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.cyclops_timer),
                R.drawable.cyclops_timer
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.light_saber),
                R.drawable.light_saber
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.metal_timer),
                R.drawable.metal_timer
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.sun_timer),
                R.drawable.sun_timer
            ),
            TimeBomb(
                mainActivity.resources.getString(R.string.decimal_timer),
                R.drawable.decimal_timer
            )
        )

        // onResume later clears and refills this adapter's dataList instead of creating a new
        // adapter.
        adapter = LightSaberAdapter(
            data,
            SelectionCallback(
                6,
                mainActivity,
                this
            ),
            2
        )
        binding!!.apply {
            recycler.apply {
                // Two columns, so the ten entries lay out as five rows.
                layoutManager = GridLayoutManager(context, 2)
                // The qualified reference is needed because inside recycler.apply a bare adapter
                // would resolve to the RecyclerView's own property.
                adapter = this@BombListFragment.adapter
            }
            iconView.setOnClickListener(
                ButtonClickListener(
                    this@BombListFragment,
                    17
                )
            )
        }
    }

    override fun createBinding(): ShimmerListBinding {
        // Inflated without a parent and not attached; the fragment base class is expected to
        // attach the returned binding's root.
        val view = layoutInflater.inflate(2131558456, null, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = 2131361923
        val adContainer = ViewBindings.findChildViewById(view, 2131361923) as FrameLayout?
        if (adContainer != null) {
            id = 2131361924
            val shimmerContainer = ViewBindings.findChildViewById(view, 2131361924) as ShimmerFrameLayout?
            if (shimmerContainer != null) {
                id = 2131361925
                val bannerLayout = ViewBindings.findChildViewById(view, 2131361925) as LinearLayout?
                if (bannerLayout != null) {
                    id = 2131362012
                    val imageView = ViewBindings.findChildViewById(view, 2131362012) as ImageView?
                    if (imageView != null) {
                        id = 2131362647
                        val recyclerView = ViewBindings.findChildViewById(view, 2131362647) as RecyclerView?
                        if (recyclerView != null) {
                            id = 2131362840
                            val extraView = ViewBindings.findChildViewById<View>(view, 2131362840)
                            // A binding is returned only when all six children are found; the root
                            // is cast to LinearLayout, which throws if the layout root is another
                            // type.
                            if (extraView != null) {
                                return ShimmerListBinding(
                                    view as LinearLayout,
                                    adContainer,
                                    shimmerContainer,
                                    bannerLayout,
                                    imageView,
                                    recyclerView,
                                    extraView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message;
        // getResourceName throws Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
