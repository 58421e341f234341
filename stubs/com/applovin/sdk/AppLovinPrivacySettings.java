// Stand-in for AppLovin's privacy settings (mediation consent): nothing to tell without the network.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {}
}
