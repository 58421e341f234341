package app.ads.globals

/** Outcome of the splash interstitial. */
enum class AdResult { NONE, FAIL }
