package time.bomb.simulator.pranksounds.ui.screen.crack

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.backdrop.BindingFragment
import app.ui.ItemAdapter
import app.ui.binding.CrackListBinding
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.CrackScreen
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity
import ui.actions.SelectionCallback

/**
 * The cracked-screen images in a grid. A tap goes through SelectionCallback kind 1, which opens the
 * detail behind an interstitial.
 */
class CrackListFragment : BindingFragment<CrackListBinding>() {

    override fun createBinding(): CrackListBinding = CrackListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a CrackListActivity: the adapter and the callback cast to it.
        val activity = (if (!isAdded) null else requireActivity() as CrackListActivity) ?: return
        val data = arrayListOf(
            CrackScreen(R.drawable.img_crack_1),
            CrackScreen(R.drawable.img_crack_2),
            CrackScreen(R.drawable.img_crack_3),
            CrackScreen(R.drawable.img_crack_4),
            CrackScreen(R.drawable.img_crack_5),
            CrackScreen(R.drawable.img_crack_6)
        )
        binding!!.apply {
            rcvCrack.layoutManager = GridLayoutManager(activity, 2)
            rcvCrack.adapter = ItemAdapter(activity, data, SelectionCallback(1, activity, this@CrackListFragment), 1)
            ivBack.setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        }
    }
}
