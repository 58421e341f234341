package counters

/** The remote interstitial impression interval ("inters_all_interval_21225"), kept for the ad layer. */
object CountApp {
    var intervalImpression: Int = 0
}
