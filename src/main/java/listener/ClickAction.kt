package listener

import android.view.View

/** A click listener whose subclasses do their work in execute(). */
abstract class ClickAction : View.OnClickListener {

    abstract fun execute()

    override fun onClick(v: View?) {
        execute()
    }
}
