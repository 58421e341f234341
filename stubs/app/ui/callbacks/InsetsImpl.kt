// Compile-only stand-in for WindowInsetsCompat's private impl, read by ConfigDispatcher's library kinds 0 to 2: reached by no job.
package app.ui.callbacks

import androidx.core.view.WindowInsetsCompat

internal val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = throw UnsupportedOperationException()
