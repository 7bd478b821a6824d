/*
 * Wraps an app open ad. fetchAd requests one unless a load is running or a still-valid ad is held.
 * show either displays the held ad or records why it could not and starts another fetch. Results
 * arrive through loadCallback, which is handed to AppOpenAd.load. isReady combines the held
 * appOpenAd with a four-hour limit measured from loadTime.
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
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppOpenAdWrapper extends AdmobBaseAd {
   public final String adUnitId;
   public final Bundle analyticsParams;
   public final Context appContext;
   public AppOpenAd appOpenAd;
   public boolean isShowing;
   public boolean isLoading;
   public final AppOpenLoadCallback loadCallback;
   public long loadTime;
   /**
    * Maps adapter classes to extras bundles. fetchAd adds every entry to each request it builds.
    */
   public final HashMap networkExtras;

   public AppOpenAdWrapper(Context ctx, String adUnitId) {
      super();
      this.adUnitId = adUnitId;
      this.networkExtras = new HashMap();
      this.analyticsParams = new Bundle();
      this.appContext = ctx.getApplicationContext();
      this.analyticsParams.putString("unit_id", adUnitId);
      this.loadCallback = new AppOpenLoadCallback(this);
   }

   public final void fetchAd() {
      // isLoading is raised before the request, so a second call made before the result arrives
      // sends no duplicate request.
      if (!this.isLoading && !this.isReady()) {
         if (CommonUtils.isVerboseLevel(3)) {
            Log.d("AppOpenAdDecoration", "fetching open ad...");
         }

         this.isLoading = true;
         AdRequest.Builder builder = new AdRequest.Builder();
         for (Map.Entry entry : (Set<Map.Entry>) this.networkExtras.entrySet()) {
            builder.addNetworkExtrasBundle((Class) entry.getKey(), (Bundle) entry.getValue());
         }

         boolean verbose = CommonUtils.isVerboseLevel(3);
         String unitId = this.adUnitId;
         if (verbose) {
            Log.d("AppOpenAdDecoration", "adUnitId: " + unitId);
         }

         AppOpenAd.load(this.appContext.getApplicationContext(), unitId, builder.build(), this.loadCallback);
      }

   }

   @Override
   public final int getAdType() {
      return 5;
   }

   @Override
   public final boolean isReady() {
      // a loaded app open ad is considered valid for 4 hours
      if (this.appOpenAd != null) {
         if (new Date().getTime() - this.loadTime < 14400000L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void load() {
      this.fetchAd();
   }

   /**
    * The argument is stored only as the placement value in analyticsParams. A null argument leaves
    * any earlier placement in place.
    */
   @Override
   public final void setAdUnitId(String placement) {
      if (placement != null) {
         this.analyticsParams.putString("placement", placement);
      }

   }

   @Override
   public final void show(Activity activity) {
      // This path runs when a show is in progress or no fresh ad is held. It picks a status in
      // priority order (loading, no ad, expired) and then calls fetchAd, which itself does nothing
      // while loading or while a valid ad is held. Example: an ad loaded five hours ago is
      // 18000000 ms old, which is at least 14400000, so CACHE_EXPIRED is logged and a new fetch
      // starts.
      if (this.isShowing || !this.isReady()) {
         int status;
         if (this.isLoading) {
            status = AdLoadStatus.LOAD_NOT_COMPLETED.getValue();
         } else if (this.appOpenAd == null) {
            status = AdLoadStatus.LOAD_FAILED.getValue();
         } else if (new Date().getTime() - this.loadTime < 14400000L) {
            // ad is still valid, so nothing is reported
            status = -1;
         } else {
            status = AdLoadStatus.CACHE_EXPIRED.getValue();
         }

         // Only statuses above zero are logged, so the -1 case records nothing.
         if (status > 0) {
            MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, false, status);
         }

         this.fetchAd();
      } else {
         if (CommonUtils.isVerboseLevel(3)) {
            Log.d("AppOpenAdDecoration", "show open ad!");
         }

         MediaEditUtils.logAdAboutToShow(this.appContext, this.adUnitId, true, AdLoadStatus.SUCCESS.getValue());
         AppOpenAd ad = this.appOpenAd;
         if (ad != null) {
            // A new FullScreenAdCallback is attached to the ad right before each show.
            ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            ad.show(activity);
         }
      }

   }

    @Override
    public String getAd() {
        return adUnitId;
    }
}
