package app.common

import android.view.View

/** A click listener whose subclasses do their work in handle(). */
abstract class ClickHandler : View.OnClickListener {

    abstract fun handle()

    override fun onClick(v: View?) {
        handle()
    }
}
