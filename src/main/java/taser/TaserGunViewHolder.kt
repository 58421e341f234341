package taser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

/** Cell of the taser grid (R.layout.taser_layout_item): card background, frame (placeholder or badge), taser and name. */
class TaserGunViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val background: ImageView = view.findViewById<ImageView>(R.id.ivTaserBackground)!!
    val placeholder: ImageView = view.findViewById<ImageView>(R.id.ivTaserPlaceholder)!!
    val badge: ImageView = view.findViewById<ImageView>(R.id.ivTaserBadge)!!
    val thumbnail: ImageView = view.findViewById<ImageView>(R.id.ivTaserThumb)!!
    val nameLabel: TextView = view.findViewById<TextView>(R.id.tvTaserName)!!
}
