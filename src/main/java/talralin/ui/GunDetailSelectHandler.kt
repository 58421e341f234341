/*
 * Handles three selection events from the gun detail screen, with type deciding how p1 is cast.
 * Type 0 saves a chosen background image name and applies it, deferring through FragmentTask when
 * the fragment is not added. Type 1 handles a category pick: it stops firing and either goes back
 * or restarts MainActivity on the picked key. Other types open the gun skin bottom sheet.
 */
package talralin.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.Glide
import app.backdrop.GunSkinFragment
import prefs.PreferenceHolder
import tasks.FragmentTask
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.MainActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailSelectHandler(val detailFragment: GunDetailFragment, val type: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // p1 is a drawable resource name, not a URL; it is stored under "bgGun" with
                // apply, which writes asynchronously.
                val imageURL = p1 as String
                val editor = PreferenceHolder.preferences.edit()
                editor.putString("bgGun", imageURL)
                editor.apply()
                if (!detailFragment.isAdded) {
                    // When the fragment is detached, FragmentTask with code 11 is posted 500 ms
                    // later with the same name instead of touching resources now.
                    Handler(Looper.getMainLooper()).postDelayed(
                        FragmentTask(11, detailFragment, imageURL),
                        500
                    )
                } else {
                    // getIdentifier resolves the name in the app's own package and returns 0 when
                    // no drawable has that name.
                    val idImage = detailFragment.resources.getIdentifier(
                        imageURL,
                        "drawable",
                        detailFragment.requireActivity().packageName
                    )

                    detailFragment.binding?.let {
                        val backgroundImage = it.backgroundImage
                        Glide.with(backgroundImage).load(idImage).into(backgroundImage)
                    }
                }
            }
            1 -> {
                val item = p1 as Category
                // Firing stops even when the pick is then ignored because the list is disabled.
                detailFragment.stopFiring()
                // GunDetailTouchListener disables categoryList while the trigger is held, so picks
                // made during a press are dropped.
                val enable = detailFragment.binding!!.categoryList.isEnabled
                if (enable) {
                    if (item.key == "home_gun") {
                        detailFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {

                        Intent(
                            detailFragment.requireActivity(),
                            MainActivity::class.java
                        ).apply {
                            // NEW_TASK with CLEAR_TASK discards the current task's activities, so
                            // MainActivity starts fresh and reads the category key from the
                            // "target" extra.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("target", item.key)
                        }.also {
                            detailFragment.startActivity(it)
                        }
                    }
                }
            }
            else -> { //GunDetailFragment
                // The cast only asserts p1 is a View and throws ClassCastException otherwise; the
                // view is not used.
                p1 as View
                val bgFragment = GunSkinFragment()
                bgFragment.show(detailFragment.parentFragmentManager, "BottomsheetTaserGun")
            }
        }
    }
}
