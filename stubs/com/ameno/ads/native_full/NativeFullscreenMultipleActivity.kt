// Stand-in for the outside ad library's multi-ad full-screen native activity: a plain activity holding the members the app reads.
package com.ameno.ads.native_full

import android.app.Activity
import app.ads.nativead.NativeAdUnit

open class NativeFullscreenMultipleActivity : Activity() {
    var nativeAd: NativeAdUnit? = null
    var adKey: String = ""
}
