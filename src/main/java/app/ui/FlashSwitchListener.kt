/*
 * Saves each toggle of the switch right away as the 'flash' preference, written asynchronously
 * through apply.
 */
package app.ui

import prefs.PreferenceHolder
import android.widget.CompoundButton

class FlashSwitchListener: CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PreferenceHolder.preferences.edit().putBoolean("flash", isChecked).apply()
    }
}
