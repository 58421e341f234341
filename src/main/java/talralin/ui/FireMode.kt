package talralin.ui

/**
 * How the gun screen's fire button fires: once per tap, a burst per tap, while held, or on a shake.
 */
enum class FireMode {
    Single,
    Burst,
    Hold,
    Shake
}
