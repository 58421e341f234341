package safety

/** Global gates checked by interstitial pools that check safety on show; open unless closed. */
object ShowGate {
    var open = true
}

object SecondaryShowGate {
    var open = true
}
