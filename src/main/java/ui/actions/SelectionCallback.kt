/*
 * Sends a list or dialog selection to one of seven handlers chosen by kind. Each handler casts
 * owner and argument to its screen's activity, fragment or shared reference, and casts item to its
 * model type. Kinds 1, 2, 3, 5 and the default wrap the selected model in a select action. They
 * hand that action to showAdThenRun along with the "inters_detail" preference (default true) and
 * the shared interstitial pool. Kind 0 swaps the wallpaper in the background while a loading view
 * shows, and kind 4 saves a background name and loads its drawable.
 */
package ui.actions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.edit
import app.ads2.NativeAdPools
import app.dialog.WallpaperChoice
import prefs.PreferenceHolder
import app.saber.LightSaberAction
import app.tasergun.TaserGunSelectAction
import app.timebomb.TimeBombSelectAction
import app.ui.binding.CrackDetailBinding
import app.ui.binding.FragmentTaserGunDetailBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import talralin.ui.GunSelectAction
import java.util.Timer
import kotlin.jvm.internal.Ref
import time.bomb.simulator.pranksounds.data.model.CrackScreen
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.data.model.LightSaber
import time.bomb.simulator.pranksounds.data.model.TaserGun
import time.bomb.simulator.pranksounds.data.model.TimeBomb
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.crack.CrackListFragment
import time.bomb.simulator.pranksounds.ui.screen.gun.GunListFragment
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberListFragment
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunListFragment
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombListFragment

/**
 * Selection callback shared by several screens; [kind] picks the screen it serves.
 */
class SelectionCallback(
    private val kind: Int,
    private val owner: Any?,
    private val argument: Any?
) : Function1<Any?, Unit> {

    /**
     * Every branch casts without checks, so a kind paired with the wrong owner, argument or item
     * throws ClassCastException.
     */
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val cdf = owner as CrackDetailFragment
                val activity = argument as CrackDetailActivity
                val choice = item as WallpaperChoice
                // Nothing happens when the fragment is detached or its binding is null: no loading
                // view, timer or job.
                if (cdf.isAdded) {
                    val binding = cdf.binding
                    if (binding != null) {
                        (binding as CrackDetailBinding).loadingView.visibility = View.VISIBLE
                        // The timer task runs about 2000 ms later on the Timer's own thread,
                        // whether or not the wallpaper job has finished.
                        Timer().schedule(CrackDetailTimerTask(activity, cdf, 0), 2000L)
                        // Ordinals 0 to 2 pick one of three jobs run on Dispatchers.IO in
                        // GlobalScope, so they are not cancelled with the fragment; any other
                        // ordinal launches nothing.
                        when (choice.ordinal) {
                            0 -> GlobalScope.launch(Dispatchers.IO, block = FirstWallpaperChoiceJob(cdf))
                            1 -> GlobalScope.launch(Dispatchers.IO, block = SecondWallpaperChoiceJob(cdf))
                            2 -> GlobalScope.launch(Dispatchers.IO, block = ThirdWallpaperChoiceJob(cdf))
                        }
                    }
                }
            }
            1 -> {
                val activity = owner as CrackListActivity
                val fragment = argument as CrackListFragment
                val crack = item as CrackScreen
                // Kinds 2, 3, 5 and the default follow this same pattern; only the action type and
                // its arguments differ.
                activity.showAdThenRun(
                    PreferenceHolder.preferences.getBoolean("inters_detail", true),
                    NativeAdPools.interstitialAllPool,
                    CrackScreenSelectAction(fragment, crack, 0)
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val activityRef = owner as Ref.ObjectRef<Any?>
                val fragment = argument as GunListFragment
                val gun = item as Gun
                // When the fragment has no bombListActivity, the selection is dropped. Otherwise
                // the activity is also stored in the shared reference before the ad flow starts.
                val activity = fragment.bombListActivity
                if (activity != null) {
                    activityRef.element = activity
                    activity.showAdThenRun(
                        PreferenceHolder.preferences.getBoolean("inters_detail", true),
                        NativeAdPools.interstitialAllPool,
                        GunSelectAction(fragment, gun, 0)
                    )
                }
            }
            3 -> {
                val activity = owner as LightSaberListActivity
                val fragment = argument as LightSaberListFragment
                val saber = item as LightSaber
                activity.showAdThenRun(
                    PreferenceHolder.preferences.getBoolean("inters_detail", true),
                    NativeAdPools.interstitialAllPool,
                    LightSaberAction(fragment, saber, 0)
                )
            }
            4 -> {
                val fragment = owner as TaserGunDetailFragment
                val activityRef = argument as Ref.ObjectRef<*>
                val bgName = item as String
                // The name is saved before the attachment check, so each retry writes the same
                // value again.
                PreferenceHolder.preferences.edit {
                    putString("bgTaserGun", bgName)
                }
                // A detached fragment cannot load the image yet, so the same choice is tried again
                // on the main thread 500 ms later.
                if (!fragment.isAdded) {
                    val mainHandler = Handler(Looper.getMainLooper())
                    // The retry calls this callback again, so it re-posts every 500 ms until the
                    // fragment is attached.
                    mainHandler.postDelayed({ invoke(bgName) }, 500)
                } else {
                    // getIdentifier returns 0 when no drawable has this name; activityRef.element
                    // must be a TaserTalraLinActivity here.
                    val identifier = fragment.resources.getIdentifier(
                        bgName,
                        "drawable",
                        (activityRef.element as TaserTalraLinActivity).packageName
                    )
                    // Glide ties the load to the fragment's lifecycle. Binding is asserted
                    // non-null, so a null binding throws here.
                    Glide.with(fragment).load(identifier)
                        .into((fragment.binding!! as FragmentTaserGunDetailBinding).image1)
                }
            }
            5 -> {
                val activity = owner as TaserGunListActivity
                val fragment = argument as TaserGunListFragment
                val gun = item as TaserGun
                activity.showAdThenRun(
                    PreferenceHolder.preferences.getBoolean("inters_detail", true),
                    NativeAdPools.interstitialAllPool,
                    TaserGunSelectAction(fragment, activity, gun, 0)
                )
            }
            else -> {
                // The else branch covers every kind above 5 or below 0, so each of them is handled
                // as a bomb selection.
                val activity = owner as BombListActivity
                val fragment = argument as BombListFragment
                val bomb = item as TimeBomb
                activity.showAdThenRun(
                    PreferenceHolder.preferences.getBoolean("inters_detail", true),
                    NativeAdPools.interstitialAllPool,
                    TimeBombSelectAction(fragment, bomb, 0)
                )
            }
        }
    }

}
