/*
 * Binds one list to one of three row layouts, chosen once for the whole adapter by viewType rather
 * than per position. Type 0 shows Category icons, type 1 shows CrackScreen images, and any other
 * value shows Gun rows with a title. Each click is handled by an ItemClickTask built from this
 * adapter, the item and a code of 0, 2 or 3. The list is untyped, so an element of the wrong type
 * fails only when its row binds.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import talralin.ui.GunViewHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.Category
import time.bomb.simulator.pranksounds.data.model.CrackScreen
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity
import ui.actions.ImageViewHolder

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewType: Int
    val context: Context
    val items: ArrayList<*>
    val cb: Function1<*, *>

    /**
     * This constructor accepts any layout type. Type 1 needs a CrackListActivity as context and
     * other non-zero types need a FragmentActivity, or binding throws ClassCastException. The
     * Context constructor below always uses type 0.
     */
    constructor(
        context: FragmentActivity,
        items: ArrayList<*>,
        cb: Function1<*, *>,
        viewType: Int
    ) : super() {
        this.viewType = viewType
        this.context = context
        this.items = items
        this.cb = cb
    }

    constructor(
        context: Context,
        items: ArrayList<*>,
        cb: Function1<*, *>
    ) : super() {
        this.viewType = 0
        this.context = context
        this.items = items
        this.cb = cb
    }

    /**
     * Every branch returns the list size, so the count does not depend on viewType.
     */
    override fun getItemCount(): Int {
        return when(viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType parameter passed in by RecyclerView is ignored. Since this class does not
     * override getItemViewType, this.viewType alone decides which holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            0 -> {
                IconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false))
            }
            1 -> {
                ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_phone, parent, false))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gun_horizontal, parent, false)
                GunViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val h = holder as IconViewHolder
                val m = items[position] as Category
                com.bumptech.glide.Glide.with(context).load(m.icon).into(h.icon)
                h.icon.setOnClickListener(ItemClickTask(this, m, 0))
            }
            1 -> {
                val h = holder as ImageViewHolder
                val m = items[position] as CrackScreen
                com.bumptech.glide.Glide.with(context as CrackListActivity).load(m.icon).into(h.image)
                h.image.setOnClickListener(ItemClickTask(this, m, 2))
            }
            else -> {
                val holder_ = holder as GunViewHolder
                val activity = context as FragmentActivity
                val icon = holder_.imageView
                val m = items[position] as Gun
                holder_.titleView.text = m.name
                // Guns whose sound is 'beretta' or 'groza' show a bundled background image instead
                // of their icon field. Every other gun loads m.icon.
                when (m.sound) {
                    "beretta" -> {
                        com.bumptech.glide.Glide.with(activity).load(R.drawable.bg_beretta).into(icon)
                    }
                    "groza" -> {
                        com.bumptech.glide.Glide.with(activity).load(R.drawable.bg_groza).into(icon)
                    }
                    else -> {
                        com.bumptech.glide.Glide.with(activity).load(m.icon).into(icon)
                    }
                }

                icon.setOnClickListener(ItemClickTask(this, m, 3))
            }
        }
    }
}
