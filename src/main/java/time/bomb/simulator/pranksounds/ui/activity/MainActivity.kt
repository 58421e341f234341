/*
 * Hosts the home screen: it inflates a layout with one frame container, adds HomeFragment to it on
 * first creation and starts NotifyService. On Android 13 and later it asks for the notification
 * permission first. Before the base class sets up, an optional "target" extra opens one of five
 * list screens on top of this one. The extra is then removed from this activity's intent.
 * Interstitial preloading depends on two stored flags read from PreferenceHolder. The permission
 * answer comes back through onRequestPermissionsResult, which starts the service only for a
 * granted request with code 100.
 */
package time.bomb.simulator.pranksounds.ui.activity

import app.ads2.NativeAdPools
import adcore.AdLoadUtil
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.commit
import app.ui.BaseActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.SwitchableBinding
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity
import time.bomb.simulator.pranksounds.ui.noti.NotifyService
import time.bomb.simulator.pranksounds.ui.screen.HomeFragment
import androidx.viewbinding.ViewBindings

class MainActivity : BaseActivity<ViewBinding>(){
    /**
     * The container is looked up by ID. If it is missing, a NullPointerException naming the
     * resource is thrown here rather than later when the fragment is added. The root is cast to
     * LinearLayout, so the layout's root must be one.
     */
    override fun inflateBinding(): ViewBinding {
        val rootView =
            layoutInflater.inflate(R.layout.activity_main, null, false)
        val fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment) as FrameLayout?
        if(fragmentContainerView == null) {
            val missingId= rootView.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return SwitchableBinding(rootView as LinearLayout,fragmentContainerView, 9)
    }

    /**
     * From Android 8.0 (O) the service is started through startForegroundService. Earlier versions
     * use plain startService.
     */
    fun startNotifyService() {
        val intent = Intent(this, NotifyService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent)
        } else {
            startService(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null intent, absent extras or an empty string all skip the routing block entirely.
        val key = intent?.extras?.getString("target")
        if (!key.isNullOrEmpty()) {
            postponeEnterTransition()

            // An unknown key yields null, so nothing is launched, but the extra is still removed
            // below. Example: "home_gun" starts GunListActivity, while this activity goes on
            // through the rest of onCreate underneath it.
            val targetActivity = when (key) {
                "home_gun" -> Intent(this, GunListActivity::class.java)
                "home_time_boom" -> Intent(this, BombListActivity::class.java)
                "home_taser_gun" -> Intent(this, TaserGunListActivity::class.java)
                "home_light_saber" -> Intent(this, LightSaberListActivity::class.java)
                "home_crack_screen" -> Intent(this, CrackListActivity::class.java)
                else -> null
            }

            if (targetActivity != null) {
                startActivity(targetActivity)
            }
            intent?.removeExtra("target")
        }

        super.onCreate(savedInstanceState)
        val preferences = PreferenceHolder.preferences
        // Both flags default to true when unset. Preloading therefore happens only once
        // "inters_list" has been stored as false and "inters_detail" is true or unset.
        val isInterHome = preferences.getBoolean("inters_list", true)

        if (!isInterHome && preferences.getBoolean("inters_detail", true)) {
            AdLoadUtil.preload(NativeAdPools.interstitialAllPool,this@MainActivity,
                25000
            )
        }

        // After a recreation the fragment manager restores the home screen, so it is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.nav_host_fragment, HomeFragment())
            }
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older
        // versions start the service at once. Request code 100 must match the check in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
            } else startNotifyService()
        } else {
            startNotifyService()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request delivers empty arrays, hence the isNotEmpty check. After a denial
        // the service stays unstarted, and the next onCreate asks again.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startNotifyService()
        }
    }

}
