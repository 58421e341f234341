// Stand-in for Google Mobile Ads: the AdMob adapter class named in collapsible-banner extras.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdMobAdapter implements MediationExtrasReceiver {
}
