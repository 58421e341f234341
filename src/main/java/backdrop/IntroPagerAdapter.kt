/*
 * Serves the intro pager's pages straight from a mutable list.
 */
package backdrop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro's pages, in list order. */
class IntroPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Reads the list's size on each call, so pages must be added before the pager asks for them.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
