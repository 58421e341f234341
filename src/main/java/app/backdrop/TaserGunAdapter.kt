/*
 * List adapter that inflates a fresh row for every position and checks that the row has its frame
 * and image views. It then loads the thumbnail named at that position and marks the row when the
 * name equals the bgTaserGun preference.
 */
package app.backdrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import prefs.PreferenceHolder
import androidx.viewbinding.ViewBindings

class TaserGunAdapter  constructor(val items: List<String>, val context: FragmentActivity) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Always 0 for every position.
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val activity = context
        // convertView is never reused; each call inflates a new row with no parent.
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(2131558512, null, false)
        // missingId tracks the view checked next, so a row without the frame reports the frame ID,
        // and a row without the image reports the image ID.
        var missingId = 2131361986
        val frame = ViewBindings.findChildViewById(root, 2131361986) as ImageView?
        if (frame != null) {
            missingId = 2131362778
            val imageView = ViewBindings.findChildViewById(root, 2131362778) as ImageView?
            if (imageView != null) {
                val layout = root as LinearLayout
                val thumbnail = items[position]
                val drawableResourceId = activity.resources.getIdentifier(thumbnail, "drawable", activity.packageName)
                Glide.with(activity).load(drawableResourceId).into(imageView)
                val currentValue = PreferenceHolder.preferences.getString("bgTaserGun", "")
                // The matching row's frame gets drawable 2131231428 and every other row gets
                // 2131231474, both loaded through Glide.
                if (currentValue == thumbnail) {
                    Glide.with(activity).load(2131231428).into(frame)

                } else {
                    Glide.with(activity).load(2131231474).into(frame)
                }

                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
