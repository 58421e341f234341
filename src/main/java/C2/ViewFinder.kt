package C2

import android.view.View
import androidx.viewbinding.ViewBindings

/** The bindings' child lookup, called with the id first: ViewBindings.findChildViewById. */
object ViewFinder {
    fun find(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
