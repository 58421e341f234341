package timebomb

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

/** Row of the time-bomb grid (R.layout.timebomb_item): the bomb's picture and name. */
class TimeBombViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById<ImageView>(R.id.ivBombThumb)!!
    val nameLabel: TextView = view.findViewById<TextView>(R.id.tvBombName)!!
}
