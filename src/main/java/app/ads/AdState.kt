package app.ads

/** State of an ad unit, and of a pool as the best state among its units. Order is used as ordinal. */
enum class AdState { None, Loading, Ready, Failure, Shown }
