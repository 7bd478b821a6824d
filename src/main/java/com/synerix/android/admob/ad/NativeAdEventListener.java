/*
 * Serves a NativeAdWrapper in two roles. As the loaded listener, it swaps in a newly delivered
 * NativeAd, destroying the old one, and marks the wrapper loaded. As the paid-event listener, it
 * passes each AdValue to the wrapper's reportAdValue, with the mediation adapter class name when
 * one is available.
 */
package com.synerix.android.admob.ad;

import android.os.Bundle;

import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdEventListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
   public final NativeAdWrapper owner;

   public NativeAdEventListener(NativeAdWrapper owner) {
      this.owner = owner;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      NativeAdWrapper wrapper = this.owner;
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onUnifiedNativeAdLoaded ");
         message.append(wrapper.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, wrapper.adUnitId, "AdAdmobNative");
      }

      // release the previously loaded ad before replacing it
      NativeAd previousAd = wrapper.nativeAd;
      if (previousAd != null) {
         previousAd.destroy();
      }

      wrapper.nativeAd = ad;
      // Each loaded ad gets a new instance of this class as its paid listener. That instance reads
      // wrapper.nativeAd when an event fires, so it reports against whichever ad the wrapper holds
      // at that time.
      ad.setOnPaidEventListener(new NativeAdEventListener(wrapper));
      // isLoaded and loadTime start the 30-minute window in hasValidAd. isImpressed was already
      // cleared by load().
      wrapper.isLoaded = true;
      wrapper.loadTime = System.currentTimeMillis();
      Bundle params = wrapper.analyticsParams;
      MediaEditUtils.logEvent(wrapper.appContext, "ad_load_success_c", params);
      com.google.common.base.m_2 callback = wrapper.callback;
      if (callback != null) {
         callback.h0(wrapper);
      }

   }

   @Override
   public final void onPaidEvent(AdValue adValue) {
      NativeAdWrapper wrapper = this.owner;
      NativeAd ad = wrapper.nativeAd;
      String adapterClassName;
      // The adapter name is passed only when both the current ad and its ResponseInfo exist.
      // Otherwise null is passed and the value is still reported.
      if (ad != null) {
         ResponseInfo responseInfo = ad.getResponseInfo();
         if (responseInfo != null) {
            adapterClassName = responseInfo.getMediationAdapterClassName();
            wrapper.reportAdValue(adValue, wrapper.adUnitId, adapterClassName);
            return;
         }
      }

      adapterClassName = null;
      wrapper.reportAdValue(adValue, wrapper.adUnitId, adapterClassName);
   }
}
