// Stand-in for Mintegral's SDK factory (mediation consent): nothing to tell without the network.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }

    public static class MBridgeSDK {
        public void setConsentStatus(Context context, int status) {}
    }
}
