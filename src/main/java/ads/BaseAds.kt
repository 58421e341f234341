/*
 * Reports paid ad impressions to Adjust and to the app's analytics from a shared companion object.
 * The analytics reference is read once, when the companion is first initialized. The companion's
 * init block throws if no CrashReporter is registered in AppRegistry, so the first use of any
 * companion member fails in that case. logAdPaid converts the paid amount to currency units and
 * sends it to Adjust only when an Adjust instance exists. It always builds a five-parameter bundle
 * for a "cad_impression" analytics event.
 */
package ads

import android.os.Bundle
import android.util.Log
import android.util.Pair
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import crashreport.CrashReporter
import registry.AppRegistry
import analytics.AnalyticsHolder

abstract class BaseAds {

    companion object {
        /**
         * Nullable, so every analytics call below is skipped rather than failing while it is null.
         */
        val analytics = AnalyticsHolder.analytics

        init {
            // Fail early when the crash reporting component is not registered
            if (AppRegistry.getInstance().get(CrashReporter::class.java) == null) {
                throw NullPointerException("FirebaseCrashlytics component is not present.")
            }
        }

        // Hàm logEvent tự định nghĩa
        fun logEvent(eventName: String) {
            // Exceptions from the analytics call are printed, not passed to the caller.
            try {
                analytics?.logEvent(eventName, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun logAdPaid(type: String, id: String, adValue: AdValue, responseInfo: ResponseInfo?) {
            // Converts micros to whole currency units, for example 1_500_000 becomes 1.5; later
            // logs and parameters use this converted value despite the name.
            val valueMicros = adValue.valueMicros / 1_000_000.0
            // Falls back to an empty string when there is no response info or no loaded adapter.
            val network = responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
            val currencyCode = adValue.currencyCode
            val partnerName = "admob_sdk"

            // Adjust reporting depends on a default instance existing; the analytics event further
            // down is sent either way.
            if (Adjust.getDefaultInstance() != null) {
                val adRevenue = AdjustAdRevenue(partnerName)
                adRevenue.setRevenue(valueMicros, currencyCode)
                if (responseInfo != null) {
                    adRevenue.setAdRevenueNetwork(
                        responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    )
                }
                Adjust.trackAdRevenue(adRevenue)
                Log.i(
                    "ads_OnAdPaid",
                    "BaseAds: [Adjust - " + type + "] adUnitId = " + id + ", value = " + valueMicros + ", currency = " + adValue.currencyCode + ", precisionType = " + adValue.precisionType + ", network = " + network,
                )
            }

            // Each android.util.Pair holds a parameter key in first and its value in second, and
            // the loop below turns each one into a bundle entry.
            val keyValueList = arrayListOf(
                Pair("adUnitId", id),
                Pair("value", valueMicros),
                Pair("currency", adValue.currencyCode),
                Pair("precisionType", adValue.precisionType),
                Pair("network", network)
            )

            val paramsBundle = Bundle()
            for (pair in keyValueList) {
                val value = pair.second
                // Picks the bundle setter by runtime type: value (Double) goes through putDouble,
                // precisionType (Int) through putInt, and the currency and network strings fall
                // through to putString.
                when (value) {
                    is Float -> paramsBundle.putFloat(pair.first, value)
                    is Long -> paramsBundle.putLong(pair.first, value)
                    is Double -> paramsBundle.putDouble(pair.first, value)
                    is Int -> paramsBundle.putInt(pair.first, value)
                    else -> paramsBundle.putString(
                        pair.first,
                        value.toString()
                    )
                }
            }
            // Wrapped like logEvent, so a failing analytics call does not stop the log lines that
            // follow.
            try {
                analytics?.logEvent("cad_impression", paramsBundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.i("[AnalyticsManager]", "cad_impression")
            Log.i(
                "ads_OnAdPaid",
                "BaseAds: [onAdPaid - " + type + "] adUnitId = " + id + ", value = " + valueMicros + ", currency = " + adValue.currencyCode + ", precisionType = " + adValue.precisionType + ", network = " + network,
            )
        }


    }

}
