package consent

import android.content.Context
import consentprefs.ConsentPreferences

/**
 * IAB TCF v2 rules on the strings the consent SDK keeps in the default preferences
 * (IABTCF_PurposeConsents, IABTCF_PurposeLegitimateInterests, IABTCF_VendorConsents,
 * IABTCF_VendorLegitimateInterests): one '0' or '1' per purpose or vendor id, counted from 1.
 */
class ConsentHelper(context: Context) {

    init {
        ConsentPreferences.init(context)
    }

    companion object {
        @Volatile
        var instance: ConsentHelper? = null
        val lock = Any()

        /** True when [bits] has a '1' at the 1-based [id]; a string too short means no. */
        fun hasVendor(bits: String, id: Int): Boolean = bits.length >= id && bits[id - 1] == '1'

        /** Every purpose has consent, and the vendor has consent. */
        fun hasPurposeConsent(purposes: List<Int>, purposeConsents: String, vendorConsent: Boolean): Boolean =
            purposes.all { hasVendor(purposeConsents, it) } && vendorConsent

        /**
         * Every purpose rests either on legitimate interest (purpose and vendor) or on consent
         * (purpose and vendor).
         */
        fun hasPurposeConsentOrInterest(
            purposes: List<Int>,
            purposeConsents: String,
            purposeInterests: String,
            vendorConsent: Boolean,
            vendorInterest: Boolean
        ): Boolean = purposes.all {
            (hasVendor(purposeInterests, it) && vendorInterest) || (hasVendor(purposeConsents, it) && vendorConsent)
        }
    }
}
