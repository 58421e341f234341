/*
 * Looks up the thumbnail, play button and name views of one light saber row once, so each bind
 * reuses them.
 */
package app.saber

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

class LightSaberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! throws if the inflated layout lacks one of these ids.
     */
    val thumbnail: ImageView = view.findViewById(R.id.imgThumb)!!
    val playButton: ImageView = view.findViewById(R.id.btnPlay)!!
    val nameLabel: TextView = view.findViewById(R.id.txtName)!!
}
