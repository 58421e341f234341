/*
 * Backs three RecyclerView lists with one adapter, choosing the layout, view holder and model by
 * the constructor's viewType rather than the per-position type RecyclerView passes in. viewType 0
 * binds LightSaber items into LightSaberViewHolder, 1 binds TaserGun items into
 * TaserGunViewHolder, and any other value binds TimeBomb items into TimeBombViewHolder.
 * onCreateViewHolder and onBindViewHolder both branch on that one value, so the holder casts in
 * the bind step match the holders created. A click passes the bound item to onItemClick, leaving
 * the caller to cast it back to its model.
 */
package app.saber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taser.TaserGunViewHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.data.model.LightSaber
import time.bomb.simulator.pranksounds.data.model.TaserGun
import time.bomb.simulator.pranksounds.data.model.TimeBomb
import timebomb.TimeBombViewHolder

// One adapter for three lists; viewType picks light sabers (0), taser guns (1) or time bombs
class LightSaberAdapter(
    private val items: MutableList<out Any>,
    val onItemClick: (Any) -> Unit,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The items shown; the time-bomb list swaps its contents on resume. */
    val dataList: MutableList<Any> @Suppress("UNCHECKED_CAST") get() = items as MutableList<Any>

    /**
     * Every branch returns items.size, so the count does not depend on viewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size// LightSaber sayısı
            1 -> items.size // TaserGun sayısı
            else -> items.size // TimeBomb sayısı
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The item cast throws ClassCastException if the list holds a model other than the
                // one this viewType expects.
                val viewHolder = holder as LightSaberViewHolder
                val item = items[position] as LightSaber
                viewHolder.thumbnail.setImageResource(item.icon)
                viewHolder.nameLabel.text = item.name
                // Only the play button takes the click here; the listener is replaced on every
                // bind, so a recycled holder always reports its current item.
                viewHolder.playButton.setOnClickListener {
                    onItemClick(item)
                }
            }
            1 -> {
                val viewHolder = holder as TaserGunViewHolder
                val placeholderId = R.drawable.btn_bg
                val imageSmall = viewHolder.thumbnail
                val imageBadge = viewHolder.badge
                val imagePlaceholder = viewHolder.placeholder
                val imageLarge = viewHolder.background
                // Each taser row loads the same bg_spec drawable into its large background view.
                Glide.with(imageLarge.context)
                    .load(R.drawable.bg_spec)
                    .into(imageLarge)
                // Positions 0, 1, 2, 3, 5, 6 and 8 show btn_bg in the placeholder view and hide
                // the badge; 4, 7 and every position from 9 on do the reverse, so exactly one of
                // the two views is visible.
                val item = items[position] as TaserGun

                // These positions show the image in the placeholder view, the others in the badge view
                if (position == 0 || position == 1 || position == 2 || position == 3 || position == 5 || position == 6 || position == 8) {
                    imagePlaceholder.visibility = View.VISIBLE
                    imageBadge.visibility = View.GONE
                    Glide.with(imagePlaceholder.context)
                        .load(placeholderId)
                        .into(imagePlaceholder)
                } else {
                    imagePlaceholder.visibility = View.GONE
                    imageBadge.visibility = View.VISIBLE
                    Glide.with(imageBadge.context)
                        .load(placeholderId)
                        .into(imageBadge)
                }
                Glide.with(imageSmall.context)
                    .load(item.icon)
                    .into(imageSmall)
                viewHolder.nameLabel.text = item.name
                // For tasers and time bombs the thumbnail image itself takes the click, unlike the
                // play button used for sabers.
                imageSmall.setOnClickListener {
                    onItemClick(item)
                }
            }
            else -> {
                val viewHolder = holder as TimeBombViewHolder
                val item = items[position] as TimeBomb
                val imageView = viewHolder.thumbnail
                imageView.setImageResource(item.icon)
                viewHolder.nameLabel.text = item.name
                imageView.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    /**
     * The type argument is ignored; every holder is chosen by the adapter-wide viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            0 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.lightsaber_item, parent, false)
                return LightSaberViewHolder(view)
            }
            1 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.taser_layout_item, parent, false)
                return TaserGunViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.timebomb_item, parent, false)
                return TimeBombViewHolder(view)
            }
        }
    }
}
