/*
 * Manages one interstitial ad per unit id. load requests a fresh ad through InterstitialAd.load
 * with loadCallback, which stores the result, clears isLoading and stamps loadTime. show displays
 * the stored ad with the shared fullScreenCallback, or logs why nothing could be shown. isReady
 * requires an ad to be present, not yet shown and loaded under an hour ago. placement and
 * analyticsParams feed the verbose messages and analytics events.
 */
package com.synerix.android.admob.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ads3.AdLoadStatus;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdWrapper extends AdmobBaseAd {
   public final String adUnitId;
   public final Bundle analyticsParams;
   public final Context appContext;
   /**
    * One full-screen callback is created per wrapper and reused on every show.
    */
   public final FullScreenAdCallback fullScreenCallback;
   public InterstitialAd interstitialAd;
   public boolean isShown;
   public boolean isLoading;
   public final InterstitialLoadCallback loadCallback;
   public long loadTime;
   public String placement;

   public InterstitialAdWrapper(Context ctx, String adUnitId) {
      super();
      this.adUnitId = adUnitId;
      this.analyticsParams = new Bundle();
      this.appContext = ctx.getApplicationContext();
      this.loadCallback = new InterstitialLoadCallback(this);
      this.fullScreenCallback = new FullScreenAdCallback(this, 1);
      this.analyticsParams.putString("unit_id", adUnitId);
   }

   @Override
   public final int getAdType() {
      return 0;
   }

   @Override
   public final boolean isReady() {
      // a loaded interstitial is valid for one hour and only until it is shown
      return this.interstitialAd != null && !this.isShown && System.currentTimeMillis() - this.loadTime < 3600000L;
   }

   @Override
   public final void load() {
      boolean verbose = CommonUtils.isVerboseLevel(5);
      String unitId = this.adUnitId;
      // No request is sent while one is running or while isReady holds, so repeated calls issue no
      // duplicate load.
      if (this.isLoading) {
         if (verbose) {
            Log.w("AdAdmobInterstitial", "isLoading " + this.placement + " " + unitId);
         }
      } else if (this.isReady()) {
         if (verbose) {
            Log.w("AdAdmobInterstitial", "isLoaded " + this.placement + " " + unitId);
         }
      } else {
         if (verbose) {
            Log.w("AdAdmobInterstitial", "loadingAd " + this.placement + " " + unitId);
         }

         // Clearing isShown and the old ad keeps isReady false until the callback stores a new ad,
         // and isLoading blocks further loads meanwhile.
         this.isShown = false;
         this.isLoading = true;
         this.interstitialAd = null;
         AdRequest request = new AdRequest.Builder().build();
         InterstitialAd.load(this.appContext, unitId, request, this.loadCallback);
         // ad_load_c is logged as soon as the request is issued, not when it completes.
         MediaEditUtils.logEvent(this.appContext, "ad_load_c", this.analyticsParams);
      }

   }

   @Override
   public final void onResume() {
      boolean verbose = CommonUtils.isVerboseLevel(5);
      if (verbose) {
         StringBuilder message = new StringBuilder("onResume ");
         message.append(this.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, this.adUnitId, "AdAdmobInterstitial");
      }

   }

   @Override
   public final void setAdUnitId(String placement) {
      this.placement = placement;
      if (placement != null) {
         this.analyticsParams.putString("placement", placement);
      }

   }

   @Override
   public final void show(Activity activity) {
      InterstitialAd ad = this.interstitialAd;
      if (ad != null) {
         // The full-screen callback is set before show so events from this display reach it. The
         // success status is logged after show returns.
         ad.setFullScreenContentCallback(this.fullScreenCallback);
         ad.show(activity);
         MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, true, AdLoadStatus.SUCCESS.getValue());
      } else {
         boolean verbose = CommonUtils.isVerboseLevel(5);
         if (verbose) {
            StringBuilder message = new StringBuilder("Interstitial Ad did not load ");
            message.append(this.placement);
            message.append(' ');
            message.append(this.adUnitId);
            Log.w("AdAdmobInterstitial", message.toString());
         }

         // With no ad held, the failure status is chosen in order: a running load comes first,
         // then not shown with loadTime an hour or more ago, otherwise LOAD_FAILED. Example: not
         // loading, isShown false and loadTime 4000000 ms ago gives CACHE_EXPIRED.
         if (this.isLoading) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.LOAD_NOT_COMPLETED.getValue());
         } else if (!this.isShown && System.currentTimeMillis() - this.loadTime >= 3600000L) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.CACHE_EXPIRED.getValue());
         } else {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, AdLoadStatus.LOAD_FAILED.getValue());
         }
      }

   }

    @Override
    public String getAd() {
        return adUnitId;
    }
}
