// Compile-only stand-in for the outside ad library's full-screen native UI refresh (reached by no job).
package fullscreen

import android.app.Activity

class FullscreenUiCoroutine(val activity: Activity, val kind: Int) {
    suspend fun run() {}
}
