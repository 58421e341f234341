/*
 * Grid adapter for background thumbnails whose mode picks the row layout and the preference key.
 * Count and items come straight from the list in either mode. getView resolves each name to a
 * drawable by identifier, loads it through Glide, and frames the row whose name equals the stored
 * preference.
 */
package app.backdrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import prefs.PreferenceHolder

/**
 * mode 0 uses the first row layout and the bgGun key; any other value takes the else branch, which
 * uses bgLightSaber.
 */
class SkinListAdapter  constructor(val items: List<String>, val context: FragmentActivity, val mode : Int) : BaseAdapter() {

    override fun getCount(): Int {
        return when (mode) {
            0  -> items.size
            else -> items.size
        }
    }

    override fun getItem(position: Int): Any {
        return when (mode) {
            0  -> items[position]
            else -> items[position]
        }
    }

    /**
     * Always 0, so row IDs cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return when (mode) {
            0 -> 0L
            else -> 0L
        }
    }

    /**
     * Fetched from the system service on the first getView call and reused after that.
     */
    var inflater: LayoutInflater? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return when (mode) {
            0 -> {

                val context = context

                if (inflater == null) {
                    inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                }

                // Reuses a recycled convertView when one is given; otherwise inflates a new row
                // with no parent.
                val view = convertView ?: inflater!!.inflate(2131558510, null)

                val thumbnail = items[position]
                // getIdentifier returns 0 when no drawable has that name.
                val drawableResourceId = context.resources.getIdentifier(thumbnail, "drawable", context.packageName)
                val imageView = view.findViewById<ImageView>(2131361983)!!
                Glide.with(context).load(drawableResourceId).into(imageView)
                val frame = view.findViewById<ImageView>(2131361986)!!

                val currentValue = PreferenceHolder.preferences.getString("bgGun", "")
                // Example: with bgGun stored as taser_gun_bg_3, position 2 gets background
                // 2131231428 and positions 0, 1 and 3 get 2131231474.
                if (currentValue == items[position]) {
                    frame.setBackgroundResource(2131231428)
                } else {
                    frame.setBackgroundResource(2131231474)
                }

                view
            }
            else -> {

                val context = context
                var view = convertView

                if (inflater == null) {
                    inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                }

                if (view == null) {
                    view = inflater!!.inflate(2131558511, null)
                }

                val thumbnail = items[position]
                val drawableResourceId = context.resources.getIdentifier(thumbnail, "drawable", context.packageName)
                // Lookups here are null-safe, so a row missing either view is drawn without it
                // rather than throwing as the mode 0 branch does.
                val imageView = view?.findViewById<ImageView>(2131361985)
                imageView?.let {
                    Glide.with(context).load(drawableResourceId).into(it)

                }
                val frame = view?.findViewById<ImageView>(2131361986)
                val currentValue = PreferenceHolder.preferences.getString("bgLightSaber", "")
                if (currentValue == thumbnail) {
                    frame?.also {
                        Glide.with(it.context).load(2131231428).into(it)
                    }

                } else {
                    frame?.also {
                        Glide.with(it.context).load(2131231474).into(it)
                    }
                }

                view!!
            }
        }
    }
}
