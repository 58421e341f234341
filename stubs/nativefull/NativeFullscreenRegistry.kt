// Stand-in for the outside ad library's full-screen native registry: the settings, pool and waiting listener of each key.
package nativefull

import adcore.AdListener2
import app.ads.AdPool
import com.ameno.ads.native_full.NativeFullscreenConfig

object NativeFullscreenRegistry {
    val configs = mutableMapOf<String, NativeFullscreenConfig>()
    val pools = mutableMapOf<String, AdPool>()
    val listeners = mutableMapOf<String, AdListener2>()
}
