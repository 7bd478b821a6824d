/*
 * Keeps one native ad per unit id and tracks its lifecycle through flags and timestamps that other
 * classes also write. NativeAdEventListener sets nativeAd, isLoaded and loadTime on delivery.
 * AdListenerDispatcher sets the click and impression fields. load resets that state and starts a
 * request through the AdLoader returned by adLoader.getValue(). hasValidAd turns the flags into a
 * validity answer, and isReady logs a reason when that answer is no.
 */
package com.synerix.android.admob.ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ads3.AdLoadStatus;
import app.editor.util.MediaEditUtils;
import app.effect.ClipEffectHelper;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import og.o_2;

public final class NativeAdWrapper extends AdmobBaseAd {
   public final o_2 adLoader;
   public final String adUnitId;
   public final Bundle analyticsParams;
   public final Context appContext;
   public long clickTime;
   public long impressionTime;
   public boolean isClicked;
   public boolean isImpressed;
   public boolean isLoaded;
   public long loadTime;
   public final HashMap networkExtras;
   public NativeAd nativeAd;
   public String placement;

   public NativeAdWrapper(Context ctx, String adUnitId) {
      super();
      this.adUnitId = adUnitId;
      this.analyticsParams = new Bundle();
      this.networkExtras = new HashMap();
      this.appContext = ctx.getApplicationContext();
      // adLoader is created from a NativeAdBuilderLambda bound to this wrapper. Its value is cast
      // to AdLoader wherever the loading state or a request is needed.
      this.adLoader = ClipEffectHelper.createLazy(new NativeAdBuilderLambda(this));
      this.analyticsParams.putString("unit_id", adUnitId);
   }

   /**
    * Example: an ad loaded at t=0 with no impression stays valid through t=1799999. An impression
    * at t=600000 cuts that to t=629999.
    */
   public final boolean hasValidAd() {
      // after an impression the ad stays valid for 30 seconds, otherwise for 30 minutes after loading
      if (this.isLoaded) {
         if (this.isImpressed) {
            return System.currentTimeMillis() - this.impressionTime < 30000L;
         } else {
            return System.currentTimeMillis() - this.loadTime < 1800000L;
         }
      }

      return false;
   }

   @Override
   public final int getAdType() {
      return 1;
   }

   @Override
   public final boolean isReady() {
      // A false result has a side effect: it logs one status, checked in the order loading, never
      // loaded, expired. An ad that lapsed under the 30-second post-impression rule while its load
      // is under 30 minutes old logs nothing.
      if (this.hasValidAd()) {
         return true;
      } else {
         if (((AdLoader)this.adLoader.getValue()).isLoading()) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.LOAD_NOT_COMPLETED.getValue());
         } else if (!this.isLoaded) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.LOAD_FAILED.getValue());
         } else if (System.currentTimeMillis() - this.loadTime >= 1800000L) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.CACHE_EXPIRED.getValue());
         }

         return false;
      }
   }

   @Override
   public final void onDestroy() {
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onDestroy ");
         message.append(this.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, this.adUnitId, "AdAdmobNative");
      }

      NativeAd ad = this.nativeAd;
      if (ad != null) {
         // The ad is destroyed and both the reference and isLoaded are cleared, so hasValidAd is
         // false afterwards and a later load requests a new ad.
         ad.destroy();
      }

      this.nativeAd = null;
      this.isLoaded = false;
   }

   @Override
   public final void onResume() {
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onResume ");
         message.append(this.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, this.adUnitId, "AdAdmobNative");
      }

      // report how long the user stayed away after clicking the ad
      if (this.isClicked) {
         // isClicked is cleared first, so only the first resume after a click logs ad_back_c.
         // Example: a click at 10000 and a resume at 25000 give a duration of 15000. The duration
         // key stays in the shared analyticsParams for later events that use that bundle.
         this.isClicked = false;
         long duration = System.currentTimeMillis() - this.clickTime;
         Bundle params = this.analyticsParams;
         params.putLong("duration", duration);
         MediaEditUtils.logEvent(this.appContext, "ad_back_c", params);
      }

   }

   @Override
   public final void load() {
      boolean loading = ((AdLoader)this.adLoader.getValue()).isLoading();
      boolean verbose = CommonUtils.isVerboseLevel(5);
      String unitId = this.adUnitId;
      if (loading) {
         if (verbose) {
            Log.w("AdAdmobNative", "isLoading " + this.placement + " " + unitId);
         }
      } else if (this.hasValidAd()) {
         if (verbose) {
            Log.w("AdAdmobNative", "isLoaded " + this.placement + " " + unitId);
         }
      } else {
         if (verbose) {
            Log.w("AdAdmobNative", "preload " + this.placement + " " + unitId);
         }

         // Resetting flags and timestamps makes hasValidAd false until the new ad arrives. Zeroing
         // impressionTime lets onAdImpression record a fresh value, since it only writes it while
         // it is zero.
         this.isImpressed = false;
         this.isLoaded = false;
         this.impressionTime = 0L;
         this.loadTime = 0L;
         AdRequest.Builder builder = new AdRequest.Builder();
         // Every registered network extras bundle is added to the request.
         for (Map.Entry entry : (Set<Map.Entry>) this.networkExtras.entrySet()) {
            builder.addNetworkExtrasBundle((Class) entry.getKey(), (Bundle) entry.getValue());
         }

         ((AdLoader)this.adLoader.getValue()).loadAd(builder.build());
         Bundle params = this.analyticsParams;
         MediaEditUtils.logEvent(this.appContext, "ad_load_c", params);
      }

   }

   @Override
   public final void setAdUnitId(String placement) {
      // The placement field takes the argument even when it is null, but the bundle keeps its
      // previous placement in that case.
      this.placement = placement;
      if (placement != null) {
         this.analyticsParams.putString("placement", placement);
      }

   }
}
