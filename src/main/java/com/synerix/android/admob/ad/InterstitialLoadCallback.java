/*
 * Receives the result of InterstitialAd.load for an InterstitialAdWrapper and writes it back into
 * that wrapper's fields, which load, isReady and show read. Both outcomes clear isLoading first so
 * a later load can start. Each then logs an analytics event and forwards to the wrapper's callback
 * field when it is set.
 */
package com.synerix.android.admob.ad;

import android.os.Bundle;

import app.callback.CallbackDispatcher;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   public final InterstitialAdWrapper owner;

   public InterstitialLoadCallback(InterstitialAdWrapper owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      InterstitialAdWrapper wrapper = this.owner;
      wrapper.isLoading = false;
      // Dropping any held ad keeps isReady false after a failure.
      wrapper.interstitialAd = null;
      int code = error.getCode();
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onAdFailedToLoad errorCode: ");
         message.append(code);
         message.append(' ');
         message.append(wrapper.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, wrapper.adUnitId, "AdAdmobInterstitial");
      }

      // The fail event uses its own bundle with unit_id and errorCode, so the placement stored in
      // analyticsParams is not included.
      Bundle bundle = new Bundle();
      bundle.putString("unit_id", wrapper.adUnitId);
      bundle.putInt("errorCode", code);
      MediaEditUtils.logEvent(wrapper.appContext, "ad_load_fail_c", bundle);
      com.google.common.base.m_2 callback = wrapper.callback;
      if (callback != null) {
         callback.g0();
      }

   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      super.onAdLoaded(ad);
      InterstitialAdWrapper wrapper = this.owner;
      wrapper.isLoading = false;
      wrapper.interstitialAd = ad;
      // The paid-event listener is attached as soon as the ad arrives, before it can be shown.
      ad.setOnPaidEventListener(new CallbackDispatcher(wrapper, 6));
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onAdLoaded ");
         message.append(wrapper.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, wrapper.adUnitId, "AdAdmobInterstitial");
      }

      MediaEditUtils.logEvent(wrapper.appContext, "ad_load_success_c", wrapper.analyticsParams);
      // isReady measures the one-hour validity from this timestamp, which is taken after the
      // success event is logged.
      wrapper.loadTime = System.currentTimeMillis();
      com.google.common.base.m_2 callback = wrapper.callback;
      if (callback != null) {
         // h0 receives the wrapper, not the raw InterstitialAd.
         callback.h0(wrapper);
      }

   }
}
