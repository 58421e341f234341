package indicator

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Ties the dots to the pager (dotsindicator's ViewPager2 attach). */
class IndicatorAttacher(val kind: Int) {
    fun attach(indicator: DotsIndicator, pager: ViewPager2) {
        indicator.setViewPager2(pager)
    }
}
