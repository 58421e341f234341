// Stand-in for the outside ad library's full-screen native activity: a plain activity holding the members the app reads.
package com.ameno.ads.native_full

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.ads.nativead.NativeAdUnit

open class NativeFullscreen2Activity : Activity() {
    var nativeAd: NativeAdUnit? = null
    var adKey: String = ""
    var dialog: Dialog? = null
    var closeButton: View? = null
}
