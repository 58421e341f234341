/*
 * Caches the iv_icon image of a list row, and construction fails if that view is missing.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import time.bomb.simulator.pranksounds.R

class IconViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val icon: ImageView = v.findViewById<ImageView>(R.id.iv_icon)!!
        }
