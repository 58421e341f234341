/*
 * Mirrors the other language loader but uses nativeLanguagePool and the languageAdLayout frame. On
 * Ready with no ad held, it acquires and stores one; for any state other than Shown, it shows
 * whatever ad is held. Any state value not castable to AdState fails in invoke.
 */
package app.language;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ads2.NativeAdPools;

import app.ads.AdState;

import app.ui.binding.LanguageBinding;

import app.ads.nativead.NativeAdUnit;

import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

public final class LanguageSheetLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
     public Object result;
     public final LanguageActivity activity;

     public LanguageSheetLoaderAlt(LanguageActivity activity, Continuation completion) {
          super(2, completion);
          this.activity = activity;
     }

     @Override
     public final Continuation create(Object value, Continuation completion) {
          LanguageSheetLoaderAlt l = new LanguageSheetLoaderAlt(this.activity, completion);
          l.result = value;
          return l;
     }

     @Override
     public final Object invoke(Object state, Object completion) {
          Object loader = this.create((AdState) state, (Continuation) completion);
          Unit unit = Unit.INSTANCE;
          ((LanguageSheetLoaderAlt) loader).invokeSuspend(unit);
          return unit;
     }

     @Override
     public final Object invokeSuspend(Object outcome) {
          kotlin.ResultKt.throwOnFailure(outcome);
          AdState state = (AdState) this.result;
          // Both loaders store into the same activity field, adsBinding. Whichever acquires first
          // supplies the ad, and the other loader then shows that same ad in its own frame instead
          // of taking one from its pool.
          if (state == AdState.Ready && this.activity.adsBinding == null) {
               this.activity.adsBinding = (NativeAdUnit) NativeAdPools.nativeLanguagePool.acquireAd(this.activity, true);
          }

          // Runs even when no ad was acquired on this call, so an ad held earlier is shown again.
          if (state != AdState.Shown) {
               NativeAdUnit ad = this.activity.adsBinding;
               if (ad != null) {
                    ad.showAd(((LanguageBinding) this.activity.getBinding()).languageAdLayout.frame);
               }
          }

          return Unit.INSTANCE;
     }
}
