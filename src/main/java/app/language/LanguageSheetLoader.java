package app.language;

import F6.y_2;

import L6.h_2;

import R6.p_2;

import app.ads2.NativeAdPools;

import adstate.AdState;

import databinding.ActivityLanguageBinding;

import app.ads.nativead.NativeAdUnit;

import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

/**
 * Reacts to ad state for the second language slot, using nativeLanguage2Pool and
 * language2AdLayout.
 */
public final class LanguageSheetLoader extends h_2 implements p_2 {
     public Object result;
     public final LanguageActivity activity;

     public LanguageSheetLoader(LanguageActivity activity, J6.f_2 completion) {
          super(2, completion);
          this.activity = activity;
     }

     @Override
     public final J6.f_2 create(Object value, J6.f_2 completion) {
          LanguageSheetLoader l = new LanguageSheetLoader(this.activity, completion);
          l.result = value;
          return l;
     }

     @Override
     public final Object invoke(Object state, Object completion) {
          // Each call builds a fresh copy carrying the new state and runs it at once.
          Object loader = this.create((AdState) state, (J6.f_2) completion);
          y_2 unit = y_2.a;
          ((LanguageSheetLoader) loader).invokeSuspend(unit);
          return unit;
     }

     @Override
     public final Object invokeSuspend(Object outcome) {
          F6.a_2.f(outcome);
          AdState state = (AdState) this.result;
          // An ad is obtained only when Ready and none is held. adsBinding is shared with
          // LanguageSheetLoaderAlt, so whichever loader obtains first fills it for both.
          if (state == AdState.Ready && this.activity.adsBinding == null) {
               this.activity.adsBinding = (NativeAdUnit) NativeAdPools.nativeLanguage2Pool.obtain(this.activity, true);
          }

          // Every state except Shown shows the held ad again in this slot's container.
          if (state != AdState.Shown) {
               NativeAdUnit ad = this.activity.adsBinding;
               if (ad != null) {
                    ad.show(((ActivityLanguageBinding) this.activity.getBinding()).language2AdLayout.container);
               }
          }

          return y_2.a;
     }
}
