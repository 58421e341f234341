package time.bomb.simulator.pranksounds.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.backdrop.BindingFragment
import app.ui.BaseActivity
import app.ui.ItemAdapter
import app.ui.binding.HomeBinding
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity

/**
 * Home screen hosted by MainActivity: one entry per category opens its list, the settings button
 * opens SettingActivity, and a notification shortcut ("notifyStep") opens its list at once.
 */
class HomeFragment : BindingFragment<HomeBinding>() {
    override fun createBinding(): HomeBinding {
        val root = layoutInflater.inflate(R.layout.fragment_home, null, false)
        val settingButton = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_setting)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_setting))
        val categoryList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rcv_category)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rcv_category))
        return HomeBinding(root as LinearLayout, settingButton, categoryList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        binding!!.categoryList.layoutManager = GridLayoutManager(activity, 2)
        binding!!.categoryList.adapter =
            ItemAdapter(activity, Category.CREATOR.getList(activity), { category: Category -> openList(category.key) })
        binding!!.settingButton.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }

        // The notification shortcuts arrive through SplashActivity as "notifyStep". The extra is
        // removed so that a later recreation does not open the list again.
        val step = activity.intent?.getStringExtra("notifyStep")
        if (step != null) {
            activity.intent.removeExtra("notifyStep")
            when (step) {
                "NOTIFY_BOM" -> openList("home_time_boom")
                "NOTIFY_GUN" -> openList("home_gun")
                "NOTIFY_TASER_FUN" -> openList("home_taser_gun")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each visit of the home screen counts towards the rating prompt.
        (requireActivity() as BaseActivity<*>).showRatingPromptIfNeeded()
    }

    /**
     * Opens the list screen of a category key, the same keys MainActivity routes from "target".
     */
    fun openList(key: String) {
        val target = when (key) {
            "home_gun" -> GunListActivity::class.java
            "home_time_boom" -> BombListActivity::class.java
            "home_taser_gun" -> TaserGunListActivity::class.java
            "home_light_saber" -> LightSaberListActivity::class.java
            "home_crack_screen" -> CrackListActivity::class.java
            else -> return
        }
        startActivity(Intent(requireActivity(), target))
    }
}
