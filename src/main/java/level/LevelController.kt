package level

import android.widget.TextView
import formatting.LevelFormatter
import java.lang.ref.WeakReference

/**
 * The bomb level (countdown seconds): its bounds, and the level display of the bomb detail screen,
 * which the screen registers while its view exists.
 */
object LevelController {
    const val MIN_LEVEL = 1
    const val MAX_LEVEL = 60

    var levelText: WeakReference<TextView>? = null

    /** Shows level on the registered display; nothing happens when no display is registered. */
    fun setLevel(level: Int) {
        levelText?.get()?.text = LevelFormatter.format(level)
    }
}
