/*
 * Routes Google Mobile Ads AdListener events to either an AdmobBannerAd or a NativeAdWrapper,
 * chosen by kind. Each handler casts owner to the matching class, so an owner of the other type
 * throws ClassCastException. Each event may build a verbose message and may log an analytics event
 * with a name ending in _c through MediaEditUtils.logEvent. It then forwards to the owner's
 * callback field when that field is non-null. For native ads it also writes the click and
 * impression fields that NativeAdWrapper.hasValidAd and onResume read. For banners it keeps the
 * loaded flag and attaches a paid-event listener on load.
 */
package com.synerix.android.admob.ad;

import android.os.Bundle;

import app.callback.CallbackDispatcher;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerDispatcher extends AdListener {
   // 0 = banner ad, otherwise native ad
   public final int kind;
   /**
    * Ad whose events this listener reports. Each handler casts it without a check, so it must
    * match kind.
    */
   public final AdmobBaseAd owner;

   public AdListenerDispatcher(AdmobBaseAd owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAdClicked() {
      boolean verbose;
      StringBuilder message;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdClicked ");
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         // Banner clicks are logged with the banner's own extras bundle as parameters.
         MediaEditUtils.logEvent(bannerAd.activity, "ad_click_c", bannerAd.extras);
         break;
      default:
         NativeAdWrapper nativeAd = (NativeAdWrapper)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdClicked ");
            message.append(nativeAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, nativeAd.adUnitId, "AdAdmobNative");
         }

         MediaEditUtils.logEvent(nativeAd.appContext, "ad_click_c", nativeAd.analyticsParams);
         // Marking the click and clearing isLoaded makes hasValidAd return false, so the next
         // load() fetches a fresh ad. clickTime is the start point NativeAdWrapper.onResume uses
         // to compute the ad_back_c duration.
         nativeAd.isClicked = true;
         nativeAd.isLoaded = false;
         nativeAd.clickTime = System.currentTimeMillis();
      }

   }

   @Override
   public final void onAdClosed() {
      boolean verbose;
      StringBuilder message;
      com.google.common.base.m_2 callback;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdClosed ");
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         // The banner close logs ad_close_c before calling f0. The native branch below logs no
         // close event and only forwards to the callback.
         MediaEditUtils.logEvent(bannerAd.activity, "ad_close_c", bannerAd.extras);
         callback = bannerAd.callback;
         if (callback != null) {
            callback.f0();
         }
         break;
      default:
         NativeAdWrapper nativeAd = (NativeAdWrapper)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdClosed ");
            message.append(nativeAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, nativeAd.adUnitId, "AdAdmobNative");
         }

         callback = nativeAd.callback;
         if (callback != null) {
            callback.f0();
         }
      }

   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      boolean verbose;
      StringBuilder message;
      int code;
      com.google.common.base.m_2 callback;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         // The base handler runs first. The error code is read once and reused for both the
         // verbose message and the fail event.
         super.onAdFailedToLoad(error);
         code = error.getCode();
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdFailedToLoad.errorCode: ");
            message.append(code);
            message.append(' ');
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         // Clearing loaded before the callback runs means any code reached from g0 already sees
         // the banner as not loaded.
         bannerAd.loaded = false;
         // A separate bundle carries unit_id and errorCode, so bannerAd.extras, which the other
         // banner events reuse, is left unchanged.
         Bundle bannerBundle = new Bundle();
         bannerBundle.putString("unit_id", bannerAd.unitId);
         bannerBundle.putInt("errorCode", code);
         MediaEditUtils.logEvent(bannerAd.activity, "ad_load_fail_c", bannerBundle);
         callback = bannerAd.callback;
         if (callback != null) {
            callback.g0();
         }
         break;
      default:
         NativeAdWrapper nativeAd = (NativeAdWrapper)this.owner;
         super.onAdFailedToLoad(error);
         code = error.getCode();
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdFailedToLoad, errorCode:");
            message.append(code);
            message.append(' ');
            message.append(nativeAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, nativeAd.adUnitId, "AdAdmobNative");
         }

         Bundle nativeBundle = new Bundle();
         nativeBundle.putString("unit_id", nativeAd.adUnitId);
         nativeBundle.putInt("errorCode", code);
         MediaEditUtils.logEvent(nativeAd.appContext, "ad_load_fail_c", nativeBundle);
         callback = nativeAd.callback;
         if (callback != null) {
            callback.g0();
         }
      }

   }

   @Override
   public final void onAdImpression() {
      StringBuilder message;
      boolean verbose;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdImpression ");
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         MediaEditUtils.logEvent(bannerAd.activity, "ad_impression_c", bannerAd.extras);
         break;
      default:
         NativeAdWrapper nativeAd = (NativeAdWrapper)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdImpression ");
            message.append(nativeAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, nativeAd.adUnitId, "AdAdmobNative");
         }

         // isImpressed switches hasValidAd to its 30-second window. impressionTime is set only
         // while it is still 0, as load() leaves it, so later impressions do not extend the
         // window. Example: a first impression at t=1000 and another at t=20000 keep
         // impressionTime at 1000, so the ad stops being valid at t=31000.
         nativeAd.isImpressed = true;
         if (nativeAd.impressionTime == 0L) {
            nativeAd.impressionTime = System.currentTimeMillis();
         }

         Bundle params = nativeAd.analyticsParams;
         MediaEditUtils.logEvent(nativeAd.appContext, "ad_impression_c", params);
      }

   }

   @Override
   public final void onAdLoaded() {
      StringBuilder message;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         // A new paid-event listener is attached on every successful banner load, before analytics
         // and the callback run.
         bannerAd.adView.setOnPaidEventListener(new CallbackDispatcher(bannerAd, 5));
         boolean verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdLoaded ");
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         MediaEditUtils.logEvent(bannerAd.activity, "ad_load_success_c", bannerAd.extras);
         // loaded is set after the success event is logged, and h0 receives the banner wrapper
         // itself.
         bannerAd.loaded = true;
         com.google.common.base.m_2 callback = bannerAd.callback;
         if (callback != null) {
            callback.h0(bannerAd);
         }
         break;
      default:
         // The native case does nothing beyond the base implementation. NativeAdWrapper's loaded
         // state is written in NativeAdEventListener.onNativeAdLoaded instead.
         super.onAdLoaded();
      }

   }

   @Override
   public final void onAdOpened() {
      StringBuilder message;
      boolean verbose;
      com.google.common.base.m_2 callback;
      switch(this.kind) {
      case 0:
         AdmobBannerAd bannerAd = (AdmobBannerAd)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdOpened ");
            message.append(bannerAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, bannerAd.unitId, "AdAdmobBanner");
         }

         // Opening only forwards to the callback. Neither kind logs an analytics event here.
         callback = bannerAd.callback;
         if (callback != null) {
            callback.i0();
         }
         break;
      default:
         NativeAdWrapper nativeAd = (NativeAdWrapper)this.owner;
         verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            message = new StringBuilder("onAdOpened ");
            message.append(nativeAd.placement);
            message.append(' ');
            com.mbridge.msdk.dycreator.baseview.a_2.y(message, nativeAd.adUnitId, "AdAdmobNative");
         }

         callback = nativeAd.callback;
         if (callback != null) {
            callback.i0();
         }
      }

   }
}
