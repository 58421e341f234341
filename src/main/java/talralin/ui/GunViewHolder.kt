/*
 * Holds the icon and title views of a gun list row. The `!!` makes construction throw if the row
 * layout lacks either id.
 */
package talralin.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

class GunViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val imageView: ImageView = view.findViewById(R.id.icon_img)!!
    val titleView: TextView = view.findViewById(R.id.title_txt)!!
}
