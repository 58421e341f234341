/*
 * Lists languages in a RecyclerView, with each row showing a flag loaded by Glide at 300 by 300,
 * the language name, and a check icon. The check marks the item whose code equals selectedCode.
 * Tapping a row stores that item's code in selectedCode and passes the item to onSelect.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.LanguageItem
import com.bumptech.glide.Glide
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity

class LanguageAdapter(
    val activity: LanguageActivity,
    val languages: ArrayList<LanguageItem>,
    var selectedCode: String?,
    val onSelect: ((LanguageItem) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_view_language, parent, false)
        return LanguageViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as LanguageViewHolder
        val check = holder.checkView
        val item = languages[position]
        val ctx = activity
        Glide.with(ctx).load(item.flag).override(300, 300).into(holder.flagView)
        holder.nameView.text = item.name
        // Each row is compared against the current selectedCode as it is bound, so a check mark
        // only moves when rows are rebound.
        if (selectedCode == item.code) {
            check.setImageResource(R.drawable.ic_bottom_check_selected)
        } else {
            check.setImageResource(R.drawable.ic_bottom_check_unselected)
        }
        holder.rowView.setOnClickListener { earlyTemp(item) }
    }

    /**
     * selectedCode is set before onSelect runs, so the callback already sees the new code; no
     * notify call is made here.
     */
    private fun earlyTemp(item: LanguageItem) {
        selectedCode = item.code
        onSelect(item)
    }
}
