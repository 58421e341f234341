/*
 * Routes one shared one-argument callback to one of several behaviours chosen by the integer kind,
 * so a single class can serve as many different listeners. Each branch casts target and the
 * argument to the types that branch expects, does its UI or navigation work, and returns Unit. The
 * exceptions are the collection-element and type-projection branches, which return strings, and
 * the branch that forwards to a no-argument function. The caller must pair kind with a matching
 * target when building the instance, since a mismatched type fails with a ClassCastException at
 * the cast.
 */
package app.callbacks

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.backdrop.TaserBackgroundDialog
import app.language.LanguageSaveCoroutine
import app.model.LanguageItem
import prefs.PreferenceHolder
import app.rating.RatingHelper
import app.ui.BaseActivity
import app.ui.binding.LanguageBinding

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity
import time.bomb.simulator.pranksounds.ui.activity.MainActivity
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity
import time.bomb.simulator.pranksounds.ui.activity.WelcomeBackActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment

/**
 * Shared one-argument callback; [kind] selects which callback runs on [target].
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The branch is picked by kind, not by p1, so the same p1 is read differently per kind; any
     * kind outside 0 to 9, negatives included, falls into the type-projection rendering in the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val collection = target as AbstractCollection<*>
                // Identity comparison lets a collection that contains itself print a marker
                // instead of recursing into its own toString; a null element yields the string
                // null through Kotlin's nullable toString.
                return if (p1 === collection) "(this Collection)" else p1.toString()
            }
            1 -> {
                val activity = target as BaseActivity<*>
                val rating = p1 as Int
                // Ratings below 4, for example 3, open the feedback screen, while 4 or higher, for
                // example 5, go to the store rating flow; p1 must be a non-null Int or the cast
                // throws.
                if (rating < 4) {
                    activity.startActivity(Intent(activity, FeedbackActivity::class.java))
                } else {
                    RatingHelper.openAppRating(activity)
                }
                return Unit
            }
            2 -> {
                val activity = target as SettingActivity
                val rating = p1 as Int
                // Same threshold as kind 1, but the target must be a SettingActivity specifically.
                if (rating < 4) {
                    activity.startActivity(Intent(activity, FeedbackActivity::class.java))
                } else {
                    RatingHelper.openAppRating(activity)
                }
                return Unit
            }
            3 -> {
                val activity = target as WelcomeBackActivity
                val view = p1 as View
                val defaultStep = WelcomeBackActivity.DEFAULT_STEP
                val mainIntent = Intent(activity, MainActivity::class.java)
                // These flags start MainActivity as the root of a fresh task and clear existing
                // activities, and finish() also ends this activity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(mainIntent)
                activity.finish()
                return Unit
            }
            4 -> {
                val activity = target as LanguageActivity
                val radio = p1 as LanguageItem
                val defaultStep = LanguageActivity.DEFAULT_STEP
                // The chosen code is stored on the activity first and then read back into the
                // adapter, so the adapter's highlight matches activity state before the list is
                // redrawn.
                activity.selectedLanguage = radio.languageCode
                val adapter = activity.languageAdapter
                val selected = activity.selectedLanguage
                // The adapter is asserted non-null, so this callback must only fire after
                // languageAdapter has been set.
                adapter!!.selectedCode = selected
                adapter.notifyDataSetChanged()
                var binding = activity.binding as LanguageBinding
                binding.selectIcon.setImageResource(R.drawable.icon_check_yes)
                val preferences = PreferenceHolder.preferences
                // Both preference flags default to true when absent, so on a first install the
                // loading layout is shown and the ad coroutine starts.
                if (preferences.getBoolean("is_first_run", true)) {
                    activity.adsBinding = null
                    val currentPreferences = PreferenceHolder.preferences
                    if (currentPreferences.getBoolean("native_language", true)) {
                        binding = activity.binding as LanguageBinding
                        binding.adLoadingLayout.setVisibility(0)
                        binding = activity.binding as LanguageBinding
                        binding.adContainer.setVisibility(8)
                        val job = activity.adJob
                        if (job != null) {
                            // Cancelling any earlier job before launching a new one keeps at most
                            // one of these jobs running when the user taps several languages
                            // quickly.
                            job.cancel(null)
                        }
                        val scope = activity.lifecycleScope
                        // Launching in lifecycleScope ties the job to the activity lifecycle, so
                        // it is cancelled when the activity is destroyed.
                        activity.adJob = scope.launch { LanguageSaveCoroutine(activity) }
                        return Unit
                    }
                }
                return Unit
            }
            5 -> {
                val action = target as Function0<*>
                // p1 is ignored and whatever the wrapped function returns is passed straight back
                // to the caller.
                return action.invoke()
            }
            6 -> {
                val fragment = target as LightSaberDetailFragment
                val lightSaber = p1 as Category
                val lightSaberActivity = fragment.getLightSaberActivity()
                // When the host activity is absent nothing happens, not even the player release.
                if (lightSaberActivity != null) {
                    lightSaberActivity.releasePlayer()
                    // The home key only goes back; any other key restarts MainActivity with that
                    // key in the target extra.
                    if (lightSaber.key == "home_light_saber") {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
                        intent.setFlags(268468224)
                        intent.putExtra("target", lightSaber.key)
                        fragment.startActivity(intent)
                    }
                }
                return Unit
            }
            7 -> {
                val wRef = target as Ref.ObjectRef<*>
                val v = p1 as View
                // The activity is read from the Ref's element when the view is clicked rather than
                // when this object is built, so it reflects whatever the ref holds at that moment.
                TaserBackgroundDialog().show(
                    (wRef.element as TaserTalraLinActivity).supportFragmentManager,
                    "BottomsheetTaserGun"
                )
                return Unit
            }
            8 -> {
                val fragment = target as TaserGunDetailFragment
                val profile = p1 as Category
                val mediaPlayer = fragment.mediaPlayer
                // Unlike kinds 6 and 9, navigation is skipped while the fragment's player is still
                // playing, and no player release is done here.
                if (mediaPlayer == null || !mediaPlayer.isPlaying) {
                    if (profile.key == "home_taser_gun") {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
                        intent.setFlags(268468224)
                        intent.putExtra("target", profile.key)
                        fragment.startActivity(intent)
                    }
                }
                return Unit
            }
            9 -> {
                val fragment = target as BombDetailFragment
                val category = p1 as Category
                val bombDetailActivity = fragment.getBombDetailActivity()
                // Same pattern as kind 6: release the player before leaving, then go back for
                // home_time_boom or restart MainActivity with the key.
                if (bombDetailActivity != null) {
                    bombDetailActivity.releasePlayer()
                    if (category.key == "home_time_boom") {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
                        intent.setFlags(268468224)
                        intent.putExtra("target", category.key)
                        fragment.startActivity(intent)
                    }
                }
                return Unit
            }
            else -> {
                // Renders a type projection as "*", "T", "in T" or "out T"
                val typeReference = target as TypeReference
                val typeProjection = p1 as KTypeProjection
                val variance = typeProjection.variance
                val type = typeProjection.type

                // A null variance marks the star projection, so the type is not consulted.
                if (variance == null) {
                    return "*"
                }
                // A TypeReference is rendered with its public toString; any other type falls back
                // to toString as well.
                val typeStr = (type as? TypeReference)?.toString() ?: type.toString()
                // The when is exhaustive over KVariance; for example, an IN projection whose type
                // prints as String renders as in String.
                return when (variance) {
                    KVariance.INVARIANT -> typeStr
                    KVariance.IN -> "in $typeStr"
                    KVariance.OUT -> "out $typeStr"
                }
            }
        }
    }
}
