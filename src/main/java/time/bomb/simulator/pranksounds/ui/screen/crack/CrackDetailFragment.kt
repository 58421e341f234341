package time.bomb.simulator.pranksounds.ui.screen.crack

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backdrop.BindingFragment
import app.ui.ItemAdapter
import app.ui.binding.CrackDetailBinding
import com.bumptech.glide.Glide
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity
import ui.actions.ClickCallback
import ui.actions.SelectionCallback
import viewmodel.CrackViewModel

/**
 * The chosen cracked-screen image, full screen. "Set wallpaper" opens the choice dialog (ClickCallback
 * kind 0), whose choice comes back through SelectionCallback kind 0; the category strip goes through
 * ClickCallback.
 */
class CrackDetailFragment : BindingFragment<CrackDetailBinding>() {

    /** The drawable id handed on by the host in the "crackScreenImage" argument; 0 when absent. */
    val crackScreenImage: Int
        get() = arguments?.getInt("crackScreenImage") ?: 0

    override fun createBinding(): CrackDetailBinding = CrackDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a CrackDetailActivity: the dialog and the choice callback cast to it.
        val activity = (if (!isAdded) null else requireActivity() as CrackDetailActivity) ?: return
        // The dialog reads the handler from the activity's model.
        ViewModelProvider(activity).get(CrackViewModel::class.java).selectionCallback =
            SelectionCallback(0, this, activity)
        binding!!.apply {
            Glide.with(this@CrackDetailFragment).load(crackScreenImage).into(imageCrack)
            ivBack.setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
            tvSetWallpaper.setOnClickListener { ClickCallback(this@CrackDetailFragment, 0).invoke(null) }
            rcvCategory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rcvCategory.adapter = ItemAdapter(activity, Category.getData(activity), ClickCallback(this@CrackDetailFragment, 1))
        }
    }
}
