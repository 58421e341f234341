/*
 * Handles the two buttons of the language screen, told apart by mode. Mode 0 goes back. Any other
 * mode saves activity.selectedLanguage under the lang preference and moves on. On the first run it
 * also clears is_first_run, opens IntroActivity and finishes this screen; on later runs it starts
 * MainActivity in a fresh task.
 */
package app.language

import android.content.Intent
import android.view.View
import androidx.core.content.edit
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity
import time.bomb.simulator.pranksounds.ui.activity.MainActivity
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity

class LanguageClickListener(val activity: LanguageActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> if (activity.selectedLanguage != "") {
                // is_first_run defaults to true, so a missing key counts as the first run.
                if (PreferenceHolder.preferences.getBoolean("is_first_run", true)) {
                    // Ensure first run is handled
                    PreferenceHolder.preferences.edit { putBoolean("is_first_run", false) }
                    val language = activity.selectedLanguage
                    PreferenceHolder.preferences.edit { putString("lang", language) }
                    activity.startActivity(Intent(activity, IntroActivity::class.java))
                    activity.finish()
                } else {
                    val language = activity.selectedLanguage
                    PreferenceHolder.preferences.edit { putString("lang", language) }
                    val intent = Intent(activity, MainActivity::class.java)
                    // NEW_TASK combined with CLEAR_TASK clears the existing back stack, so
                    // MainActivity becomes the only activity in the new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
            }
        }
    }
}
