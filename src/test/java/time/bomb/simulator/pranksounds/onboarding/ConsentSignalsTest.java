package time.bomb.simulator.pranksounds.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.sdk.AppLovinPrivacySettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity;

/** IAB TCF rules, the Google DMA values the start sends to Adjust and the consent it tells the ad networks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ConsentSignalsTest.ShadowAdjust.class, ConsentSignalsTest.ShadowAppLovin.class})
public class ConsentSignalsTest {
    /** Records what the app hands to Adjust's third-party sharing. */
    @Implements(Adjust.class)
    public static class ShadowAdjust {
        static final List<AdjustThirdPartySharing> shared = new ArrayList<>();

        @Implementation
        protected static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
            shared.add(sharing);
        }
    }

    /** Records the consent the app tells AppLovin, one of the networks that are all told alike. */
    @Implements(AppLovinPrivacySettings.class)
    public static class ShadowAppLovin {
        static final List<Boolean> told = new ArrayList<>();

        @Implementation
        protected static void setHasUserConsent(boolean consent, Context context) {
            told.add(consent);
        }
    }

    /** A TCF bit string with '1' at the given 1-based positions. */
    private static String bits(int length, int... ones) {
        char[] c = new char[length];
        Arrays.fill(c, '0');
        for (int i : ones) {
            c[i - 1] = '1';
        }
        return new String(c);
    }

    /** Runs the start with these TCF values and returns the google_dma options handed to Adjust. */
    private Map<String, String> dmaSent(Integer gdprApplies, String purposes, String purposeLi, String vendors, String vendorLi) {
        SharedPreferences tcf = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor e = tcf.edit().clear();
        if (gdprApplies != null) {
            e.putInt("IABTCF_gdprApplies", gdprApplies);
        }
        e.putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_PurposeLegitimateInterests", purposeLi)
                .putString("IABTCF_VendorConsents", vendors).putString("IABTCF_VendorLegitimateInterests", vendorLi)
                .commit();
        ShadowAdjust.shared.clear();
        StartRoutingTest.startPast(new AppHost(), new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(1, ShadowAdjust.shared.size());
        return ShadowAdjust.shared.get(0).getGranularOptions().get("google_dma");
    }

    private static void assertDma(String eea, String adPersonalization, String adUserData, Map<String, String> sent) {
        assertEquals("eea", eea, sent.get("eea"));
        assertEquals("ad_personalization", adPersonalization, sent.get("ad_personalization"));
        assertEquals("ad_user_data", adUserData, sent.get("ad_user_data"));
    }

    @Test
    public void dmaValuesSentToAdjustFollowTheTcfPreferences() {
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        String vendor = bits(800, 755), none = bits(800);
        // outside the GDPR everything counts as granted, whatever the strings say
        assertDma("0", "1", "1", dmaSent(null, "", "", "", ""));
        // inside: full consent
        assertDma("1", "1", "1", dmaSent(1, bits(10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), "", vendor, none));
        // purpose 3 refused: no personalisation, user data still allowed (needs only 1 and 7)
        assertDma("1", "0", "1", dmaSent(1, bits(10, 1, 2, 4, 5, 6, 7, 8, 9, 10), "", vendor, none));
        // 2 by consent, 7, 9, 10 on legitimate interest, which the vendor has
        assertDma("1", "1", "1", dmaSent(1, bits(10, 1, 2, 3, 4), bits(10, 7, 9, 10), vendor, vendor));
        // the same without the vendor's legitimate interest: a string too short to hold vendor 755 means no
        assertDma("1", "0", "0", dmaSent(1, bits(10, 1, 2, 3, 4), bits(10, 7, 9, 10), vendor, bits(754, 1)));
        // purpose 7 neither consented nor on legitimate interest
        assertDma("1", "0", "0", dmaSent(1, bits(10, 1, 2, 3, 4), bits(10, 9, 10), vendor, vendor));
        // all purposes consented but not vendor 755, only its neighbours (the vendor bit is read one-based)
        assertDma("1", "0", "0", dmaSent(1, bits(10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), "", bits(800, 754, 756), none));
    }

    @Test
    public void adNetworksAreToldTheConsentTheUserGave() {
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        dmaSent(1, bits(10), "", bits(800), bits(800)); // refused in the form
        dmaSent(1, bits(10, 1), "", bits(800), bits(800)); // storing on the device allowed
        dmaSent(null, "", "", "", ""); // outside the GDPR
        assertEquals(Arrays.asList(false, true, true), ShadowAppLovin.told);
    }
}
