/*
 * Shows the settings screen. Inflation checks each of eight child views by ID. onCreate then
 * restores the flash and vibrate switches from stored preferences and attaches click and change
 * listeners to the back button, the two switches and five rows. Both switches show as on when no
 * value is stored. The binding is held as a plain ViewBinding and cast to SettingBinding at each
 * use, so inflateBinding must keep returning that type or every cast in onCreate fails.
 */
package time.bomb.simulator.pranksounds.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import app.ui.ActionTask
import app.ui.BaseActivity
import app.ui.FlashSwitchListener
import app.ui.SettingClickListener
import androidx.viewbinding.ViewBinding
import bindings.SettingBinding
import listeners.VibrateSwitchListener
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import androidx.viewbinding.ViewBindings

class SettingActivity : BaseActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each lookup throws a NullPointerException naming the missing resource ID. A layout that
     * drops or retypes one of these views therefore fails at inflation, not later with a null
     * view. The root must be a LinearLayout for the final cast.
     */
    override fun inflateBinding(): ViewBinding {
        val rootView =
            layoutInflater.inflate(R.layout.activity_setting, null, false)
        val imageView82 = ViewBindings.findChildViewById(rootView, R.id.imageView82) as ImageView?
        if(imageView82 == null) {
            val missingId= rootView.resources.getResourceName(R.id.imageView82)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val ll1 = ViewBindings.findChildViewById(rootView, R.id.ll1) as LinearLayout?
        if(ll1 == null) {
            val missingId= rootView.resources.getResourceName(R.id.ll1)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val ll2 = ViewBindings.findChildViewById(rootView, R.id.ll2) as LinearLayout?
        if(ll2 == null) {
            val missingId= rootView.resources.getResourceName(R.id.ll2)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val ll3 = ViewBindings.findChildViewById(rootView, R.id.ll3) as LinearLayout?
        if(ll3 == null) {
            val missingId= rootView.resources.getResourceName(R.id.ll3)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val ll4 = ViewBindings.findChildViewById(rootView, R.id.ll4) as LinearLayout?
        if(ll4 == null) {
            val missingId= rootView.resources.getResourceName(R.id.ll4)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val ll5 = ViewBindings.findChildViewById(rootView, R.id.ll5) as LinearLayout?
        if(ll5 == null) {
            val missingId= rootView.resources.getResourceName(R.id.ll5)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val swBackFlash = ViewBindings.findChildViewById(rootView, R.id.sw_back_flash) as SwitchCompat?
        if(swBackFlash == null) {
            val missingId= rootView.resources.getResourceName(R.id.sw_back_flash)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val vibrate = ViewBindings.findChildViewById(rootView, R.id.vibrate) as SwitchCompat?
        if(vibrate == null) {
            val missingId= rootView.resources.getResourceName(R.id.vibrate)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The constructor receives the views by position. Reordering these arguments would change
        // which view each SettingBinding property refers to.
        return SettingBinding(rootView as LinearLayout, imageView82, ll1, ll2, ll3, ll4, ll5, swBackFlash, vibrate)
    }

    /**
     * The switches get their stored state before their listeners are attached, so setting
     * isChecked here fires no change callback. Both default to true when the key is absent. Each
     * row and button gets its own listener instance, distinguished only by the integer argument.
     * Rows 5, 4 and 3 share the ActionTask type with arguments 0, 1 and 2. The back button, row 1
     * and row 2 use SettingClickListener with 0, 1 and 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as SettingBinding).backButton.setOnClickListener(
            SettingClickListener(this,0)
        )

        (binding as SettingBinding).flashSwitch.isChecked = PreferenceHolder.preferences.getBoolean("flash", true)
        (binding as SettingBinding).vibrateSwitch.isChecked = PreferenceHolder.preferences.getBoolean("vibrate", true)
        (binding as SettingBinding).flashSwitch.setOnCheckedChangeListener(
            FlashSwitchListener()
        )
        (binding as SettingBinding).vibrateSwitch.setOnCheckedChangeListener(
            VibrateSwitchListener(this,1)
        )
        (binding as SettingBinding).row1.setOnClickListener(
            SettingClickListener(this,1)
        )
        (binding as SettingBinding).row5.setOnClickListener(ActionTask(this, 0))
        (binding as SettingBinding).row4.setOnClickListener(ActionTask(this,1))
        (binding as SettingBinding).row2.setOnClickListener(SettingClickListener(this,2))
        (binding as SettingBinding).row3.setOnClickListener(ActionTask(this,2))

    }

}
