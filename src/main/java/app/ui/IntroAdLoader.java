/*
 * Coroutine body run once for each ad state delivered to IntroActivity. invoke builds a fresh copy
 * holding that state and runs it straight through. invokeSuspend takes a native unit from the
 * first pool on Ready, stores it on the activity and shows it in the first native frame unless the
 * state is Shown.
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

public final class IntroAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final IntroActivity activity;

    public IntroAdLoader(IntroActivity introActivity, Continuation completion) {
        super(2, completion);
        this.activity = introActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        IntroAdLoader introAdLoader = new IntroAdLoader(this.activity, completion);
        introAdLoader.state = obj;
        return introAdLoader;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        IntroAdLoader introAdLoader = (IntroAdLoader) create((AdState) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        introAdLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdState adState = (AdState) this.state;
        // The null check limits the acquire to one: a second Ready reuses the stored unit instead
        // of taking another from the pool.
        if (adState == AdState.Ready && this.activity.adController == null) {
            this.activity.adController = (NativeAdUnit) NativeAdPools.nativeOb1Pool.acquireAd(this.activity, true);
        }
        if (adState != AdState.Shown) {
            NativeAdUnit adUnit = this.activity.adController;
            if (adUnit != null) {
                adUnit.showAd(((IntroBinding) this.activity.getBinding()).nativeOb1.frame);
            }
        }
        return Unit.INSTANCE;
    }
}
