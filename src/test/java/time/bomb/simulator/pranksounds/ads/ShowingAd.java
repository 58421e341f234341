package time.bomb.simulator.pranksounds.ads;

import adcore.AdLoadUtil;
import android.app.Activity;
import app.ads.AdState;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial, which no load gives here (the stand-ins have no ad server): shown, it reports its show
 * and impression as the SDK does; {@link #dismiss} closes it. */
public final class ShowingAd extends InterstitialAd {
    private FullScreenContentCallback callback;
    public int shows;

    /** Puts a new loaded ad into the pool's first unit, as a successful load leaves it. */
    public static ShowingAd readyIn(AdLoadUtil pool) {
        ShowingAd ad = new ShowingAd();
        pool.getUnits()[0].setAd(ad);
        pool.getUnits()[0].getStateHolder().setValue(AdState.Ready);
        return ad;
    }

    @Override public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
    @Override public ResponseInfo getResponseInfo() { return null; }

    @Override
    public void show(Activity activity) {
        shows++;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
    }

    public void dismiss() {
        callback.onAdDismissedFullScreenContent();
    }
}
