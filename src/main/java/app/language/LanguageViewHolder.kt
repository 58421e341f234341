/*
 * Holds the four views of one language row, looked up once per holder. Each findViewById result is
 * forced non-null with !!, so a layout missing any of these ids throws as soon as the holder is
 * created.
 */
package app.language

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val flagView: ImageView = itemView.findViewById<ImageView>(R.id.flag_view)!!
    val nameView: TextView = itemView.findViewById<TextView>(R.id.language_view)!!
    val checkView: ImageView = itemView.findViewById<ImageView>(R.id.check_view)!!
    val rowView: FrameLayout = itemView.findViewById<FrameLayout>(R.id.main_view_language)!!
}
