package consentprefs

import android.content.Context
import android.content.SharedPreferences

/** The consent retry state ("last_denied_consent", "retried_consent"), set up by ConsentHelper. */
object ConsentPreferences {
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("consent_prefs", Context.MODE_PRIVATE)
    }
}
