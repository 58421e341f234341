package listeners

import adcore.AdListener2
import ads.BaseAds
import ads.AdUnit
import app.ads3.AppServiceHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Revenue of a shown ad, by kind: 2 app-open (listener, AppOpenAd, unit), 10 interstitial
 * (unit, InterstitialAd, listener), 15 banner (AppServiceHelper, AdView). The value goes to the
 * listener, if any, and to BaseAds.logAdPaid.
 */
class PaidEventListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : OnPaidEventListener {
    constructor(kind: Int, helper: AppServiceHelper, adView: AdView) : this(helper, adView, null, kind)

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            2 -> {
                val info = (second as AppOpenAd).responseInfo
                (first as AdListener2?)?.onPaidEvent(adValue, info)
                BaseAds.logAdPaid("app_open", (third as AdUnit).adUnitId, adValue, info)
            }
            10 -> {
                val info = (second as InterstitialAd).responseInfo
                (third as AdListener2?)?.onPaidEvent(adValue, info)
                BaseAds.logAdPaid("inters", (first as AdUnit).adUnitId, adValue, info)
            }
            else -> BaseAds.logAdPaid("banner", (first as AppServiceHelper).first as String, adValue, (second as AdView).responseInfo)
        }
    }
}
