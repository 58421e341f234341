package background

import android.content.Context
import android.net.ConnectivityManager

/** Background checks of the splash; kind 2 tells whether a network connection is up. */
class IoTaskCoroutine(private val kind: Int, private val context: Context) {
    fun run(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
