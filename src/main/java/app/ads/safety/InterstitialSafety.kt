package app.ads.safety

/**
 * After the splash interstitial, other interstitials wait [delayMillis] (remote value
 * interval_safe_for_other_inters) until [safeForOtherInters] is set again.
 */
object InterstitialSafety {
    var safeForOtherInters = true
    var delayMillis = 15000L
}
