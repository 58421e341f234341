package util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object NanoMath {
    /** The default SharedPreferences, where the consent SDK writes the IABTCF_* keys. */
    fun preferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
