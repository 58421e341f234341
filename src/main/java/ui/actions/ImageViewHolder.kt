/*
 * Holds a RecyclerView row and looks up its R.id.imageView once, failing at construction if the
 * view is absent.
 */
package ui.actions

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById<ImageView>(R.id.imageView)!!
}
