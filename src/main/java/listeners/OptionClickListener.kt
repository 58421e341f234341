package listeners

import android.view.View

/**
 * Click listener of the gun screen's flash card. The code gives it nothing to act on, so it only
 * takes the click, which then does not reach the views behind the card.
 */
class OptionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
