// Stand-in for the outside ad library's full-screen native activity: shows the key's ready ad in the app's native ad layout with a close button, and lets the key's listener go on when it closes.
package com.ameno.ads.native_full

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.ads.nativead.NativeAdUnit
import nativefull.NativeFullscreenRegistry
import time.bomb.simulator.pranksounds.R

open class NativeFullscreen2Activity : Activity() {
    var nativeAd: NativeAdUnit? = null
    var adKey: String = ""
    var dialog: Dialog? = null
    var closeButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adKey = intent.getStringExtra("key") ?: ""
        val frame = FrameLayout(this)
        setContentView(frame)
        layoutInflater.inflate(R.layout.layout_native_ad, frame)
        nativeAd = NativeFullscreenRegistry.pools[adKey]?.acquireAd(this, false) as NativeAdUnit?
        nativeAd?.showAd(frame)
        closeButton = Button(this).apply { text = "Close"; setOnClickListener { finish() } }
        frame.addView(closeButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) NativeFullscreenRegistry.listeners.remove(adKey)?.onAdCompleted(adKey)
    }
}
