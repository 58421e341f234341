package prefs

import android.content.Context
import android.content.SharedPreferences
import android.view.View

/**
 * The app's SharedPreferences, set up by App before any activity attaches its context.
 */
object PreferenceHolder {
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName + "_app", Context.MODE_PRIVATE)
    }

    val rateCount: Int get() = preferences.getInt("count_rate", 0)

    fun isNativeLanguageEnabled(): Boolean = preferences.getBoolean("native_language", true)

    fun setClickListener(view: View, action: (View) -> Any?) = view.setOnClickListener { action(it) }
}
