/*
 * Shows the light saber choices as a vertical list and loads ads around it. onViewCreated builds a
 * fixed list of eight LightSaber entries, wraps it in a LightSaberAdapter and attaches it to the
 * binding's recycler. onResume runs after that, and again on every later return, to show the
 * banner area, load the banner, optionally preload native detail ads and launch ListLoadCoroutine.
 * Both lifecycle methods need the host to be a LightSaberListActivity and return early when the
 * fragment is not added.
 */
package time.bomb.simulator.pranksounds.ui.screen.light_saber

import prefs.PreferenceHolder
import app.ui.binding.ShimmerListBinding
import app.backdrop.BindingFragment
import viewmodel.BombListViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ads2.NativeAdPools
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.saber.LightSaberAdapter
import app.saber.ListLoadCoroutine
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads3.AppServiceHelper
import adcore.AdLoadUtil
import ui.actions.SelectionCallback
import kotlinx.coroutines.launch
import app.ui.callbacks.ButtonClickListener
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.LightSaber
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity

class LightSaberListFragment : BindingFragment<ShimmerListBinding>() {
    lateinit var viewModel: BombListViewModel
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LightSaberAdapter

    // Inflates the layout and binds its required child views.
    override fun createBinding(): ShimmerListBinding {
        val view = layoutInflater.inflate(2131558445, null, false)
        // id is set before each lookup, so the exception at the end names the first view that was
        // not found; for example, if the frame is found but the shimmer is not, id still holds the
        // shimmer's ID when control falls out of the nesting.
        var id = 2131361923
        val frame = ViewBindings.findChildViewById<View>(view, 2131361923) as FrameLayout?
        if (frame != null) {
            id = 2131361924
            val shimmer = ViewBindings.findChildViewById<View>(view, 2131361924) as ShimmerFrameLayout?
            if (shimmer != null) {
                id = 2131361925
                val content = ViewBindings.findChildViewById<View>(view, 2131361925) as LinearLayout?
                if (content != null) {
                    id = 2131362012
                    val footer = ViewBindings.findChildViewById<View>(view, 2131362012) as ImageView?
                    if (footer != null) {
                        id = 2131362645
                        val recycler = ViewBindings.findChildViewById<View>(view, 2131362645) as RecyclerView?
                        if (recycler != null) {
                            id = 2131362840
                            val divider = ViewBindings.findChildViewById<View>(view, 2131362840)
                            if (divider != null) {
                                // Reached only when all six children exist; the root is cast to
                                // LinearLayout, which throws ClassCastException if the layout's
                                // root is another type.
                                return ShimmerListBinding(
                                    view as LinearLayout,
                                    frame,
                                    shimmer,
                                    content,
                                    footer,
                                    recycler,
                                    divider
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // When the fragment is not added, the else branch evaluates null ?: return, so onResume
        // exits before any ad or list work; the cast throws if the host is a different activity.
        val activity = if (isAdded) requireActivity() as LightSaberListActivity else null ?: return

        // Defaults to true, so the banner is shown and loaded unless the preference was stored as
        // false; list_collapse_banner_mode, default false, is passed straight to loadAd.
        if (PreferenceHolder.preferences.getBoolean("list_banner_collapse_ads", true)) {
            binding?.bodyLayout?.visibility = View.VISIBLE

            AppServiceHelper("ca-app-pub-0000000000000000/0000000001", "LightSaberListBanner")
                .loadAd(
                    activity,
                    PreferenceHolder.preferences.getBoolean("list_collapse_banner_mode", false),
                    binding!!.frame,
                    binding!!.shimmer
                )
        }

        // Off by default; when on, the native detail pool is preloaded on every resume, not only
        // the first.
        if (PreferenceHolder.preferences.getBoolean("native_detail", false)) {
            AdLoadUtil.preload(NativeAdPools.nativeDetailPool, requireContext(), 25000L)
        }

        // Launched on the view lifecycle scope, so the coroutine is cancelled with the view and
        // started again on each resume.
        viewLifecycleOwner.lifecycleScope.launch { ListLoadCoroutine(this@LightSaberListFragment, activity).invoke() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = if (isAdded) requireActivity() as LightSaberListActivity else null ?: return
        // Scoped to the activity, so fragments of the same activity receive the same
        // BombListViewModel instance.
        viewModel = ViewModelProvider(activity).get(BombListViewModel::class.java)

        // Eight fixed entries, each with a title string, three drawables and a sound; all eight
        // use R.raw.lightsaber, so they differ only in text and images.
        val items = arrayListOf(
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h1),
                R.drawable.saber1,
                R.drawable.bg_saber1,
                R.drawable.ic_saber1_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h2),
                R.drawable.saber2,
                R.drawable.bg_saber2,
                R.drawable.ic_saber2_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h3),
                R.drawable.saber3,
                R.drawable.bg_saber3,
                R.drawable.ic_saber3_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h4),
                R.drawable.saber4,
                R.drawable.bg_saber4,
                R.drawable.ic_saber4_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h5),
                R.drawable.saber5,
                R.drawable.bg_saber5,
                R.drawable.ic_saber5_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h6),
                R.drawable.saber6,
                R.drawable.bg_saber6,
                R.drawable.ic_saber6_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h7),
                R.drawable.saber7,
                R.drawable.bg_saber7,
                R.drawable.ic_saber7_x,
                R.raw.lightsaber
            ),
            LightSaber(
                activity.resources.getString(R.string.lightsaber_h8),
                R.drawable.saber8,
                R.drawable.bg_saber8,
                R.drawable.ic_saber8_x,
                R.raw.lightsaber
            ),
        )

        adapter = LightSaberAdapter(items, SelectionCallback(3, activity, this), 0)
        // A RecyclerView lays out nothing without a layout manager; this one is vertical, and the
        // adapter's contents come only from the items list above.
        binding!!.recycler.layoutManager = LinearLayoutManager(activity)
        binding!!.recycler.adapter = adapter
        binding!!.iconView.setOnClickListener(ButtonClickListener(this, 11))
    }
}
