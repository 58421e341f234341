/*
 * Coroutine body run once for each ad state delivered to WelcomeBackActivity. invoke builds a
 * fresh copy holding the state and runs it through. On Failure it hides the whole ad layout.
 * Otherwise it takes one unit from the welcome pool on the first Ready, stores it in adsBinding
 * and shows it in the nativeAd frame for every state except Shown.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ads.AdState;
import app.ads2.NativeAdPools;
import app.ads.nativead.NativeAdUnit;
import app.ui.binding.WelcomeBackBinding;

import time.bomb.simulator.pranksounds.ui.activity.WelcomeBackActivity;

public final class WelcomeBackAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final WelcomeBackActivity activity;

    public WelcomeBackAdLoader(WelcomeBackActivity welcomeBackActivity, Continuation completion) {
        super(2, completion);
        this.activity = welcomeBackActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        WelcomeBackAdLoader welcomeBackAdLoader = new WelcomeBackAdLoader(this.activity, completion);
        welcomeBackAdLoader.state = obj;
        return welcomeBackAdLoader;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        WelcomeBackAdLoader welcomeBackAdLoader = (WelcomeBackAdLoader) create((AdState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        welcomeBackAdLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdState adState = (AdState) this.state;

        // Failure hides the ad layout (8 is View.GONE) and returns before any acquire or show, so
        // adsBinding is left as it was.
        if (adState == AdState.Failure) {
            WelcomeBackActivity welcomeBackActivity = this.activity;
            ((WelcomeBackBinding) welcomeBackActivity.getBinding()).adLayout.setVisibility(8);
            return Unit.INSTANCE;
        }

        // Only the first Ready takes a unit from the welcome pool; a later Ready finds adsBinding
        // set and reuses it.
        if (adState == AdState.Ready && this.activity.adsBinding == null) {
            this.activity.adsBinding = (NativeAdUnit) NativeAdPools.nativeWelcomePool.acquireAd(this.activity, true);
        }

        // Shown returns without redrawing; any other non-failure state shows the held unit, if
        // there is one, in the nativeAd frame.
        if (adState != AdState.Shown) {
            NativeAdUnit adUnit = this.activity.adsBinding;

            if (adUnit != null) {
                adUnit.showAd(((WelcomeBackBinding) this.activity.getBinding()).nativeAd.frame);
            }
        }
        return Unit.INSTANCE;
    }
}
