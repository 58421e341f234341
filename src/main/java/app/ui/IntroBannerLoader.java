/*
 * Coroutine body run once for each ad state delivered to IntroActivity, driving its second native
 * slot. It mirrors the first slot's loader but takes units from the third pool and shows them in
 * the third native frame.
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
import app.ui.binding.IntroBinding;

import time.bomb.simulator.pranksounds.ui.activity.IntroActivity;

public final class IntroBannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final IntroActivity activity;

    public IntroBannerLoader(IntroActivity introActivity, Continuation completion) {
        super(2, completion);
        this.activity = introActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // create copies only the activity and stores the delivered state, so each run works on
        // exactly one state value.
        IntroBannerLoader introBannerLoader = new IntroBannerLoader(this.activity, completion);
        introBannerLoader.state = obj;
        return introBannerLoader;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        IntroBannerLoader introBannerLoader = (IntroBannerLoader) create((AdState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        introBannerLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result; invoke always
        // passes Unit, so through invoke this step does nothing.
        ResultKt.throwOnFailure(obj);
        AdState adState = (AdState) this.state;
        // Holds its own unit, apart from IntroAdLoader's, so each slot shows its pool's ad.
        if (adState == AdState.Ready && this.activity.secondAdController == null) {
            this.activity.secondAdController = (NativeAdUnit) NativeAdPools.nativeOb3Pool.acquireAd(this.activity, true);
        }
        // Ready with no unit yet acquires and then shows in the same pass; Shown touches nothing;
        // other states show the unit only if one is already held.
        if (adState != AdState.Shown) {
            NativeAdUnit adUnit = this.activity.secondAdController;
            if (adUnit != null) {
                adUnit.showAd(((IntroBinding) this.activity.getBinding()).nativeOb3.frame);
            }
        }
        return Unit.INSTANCE;
    }
}
