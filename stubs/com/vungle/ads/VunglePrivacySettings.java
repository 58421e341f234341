// Stand-in for Vungle's privacy settings (mediation consent): nothing to tell without the network.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {}

    public static void setCCPAStatus(boolean optIn) {}
}
