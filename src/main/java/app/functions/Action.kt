package app.functions

/** A callback run with no argument whose result is ignored. */
typealias Action = () -> Unit
