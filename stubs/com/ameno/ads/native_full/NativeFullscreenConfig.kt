// Stand-in for the outside ad library's full-screen native settings: a plain value holder.
package com.ameno.ads.native_full

data class NativeFullscreenConfig(
    val enabled: Boolean,
    val skipMinMs: Long,
    val backAfterMs: Long,
    val autoSkipMs: Long,
    val autoClose: Boolean,
)
