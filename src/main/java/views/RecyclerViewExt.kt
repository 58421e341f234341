package views

import androidx.recyclerview.widget.RecyclerView

/**
 * Marks the list enabled or not; the gun screen's category handler ignores taps while it is
 * disabled.
 */
fun RecyclerView.enable(enable: Boolean) {
    isEnabled = enable
}
