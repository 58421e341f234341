package listeners

import android.app.Activity
import android.widget.CompoundButton
import prefs.PreferenceHolder

class VibrateSwitchListener(val activity: Activity, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Saves the switch state under "vibrate", as FlashSwitchListener does for "flash".
        PreferenceHolder.preferences.edit().putBoolean("vibrate", isChecked).apply()
    }
}
