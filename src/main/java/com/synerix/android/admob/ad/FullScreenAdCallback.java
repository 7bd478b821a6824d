/*
 * Routes the SDK's full-screen events for three ad formats to the wrapper that owns them, choosing
 * the branch by the type code given at construction. Each branch casts the ad to the wrapper class
 * for its code, so the code and the ad's class must match, or a ClassCastException is thrown.
 * Dismissal and failure clear the stored ad object. On dismissal the app-open and reward wrappers
 * start a new load, and on failure to show only the app-open wrapper does. Branches update flags,
 * call the wrapper's callback if it is set, and log analytics events.
 */
package com.synerix.android.admob.ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 : app open ad, 1 : interstitial ad, any other : reward ad
    public final int adType;
    /**
     * Cast in each branch to AppOpenAdWrapper, InterstitialAdWrapper or AdmobRewardAd, following
     * adType.
     */
    public final AdmobBaseAd ad;
    
    public FullScreenAdCallback(AdmobBaseAd ad, int type) {
        super();
        adType = type;
        this.ad = ad;
    }
    
    @Override
    public final void onAdClicked() {
        switch (this.adType) {
            case 1:
                super.onAdClicked();
                com.google.common.base.m_2 callback = ((InterstitialAdWrapper) this.ad).callback;
                break;
            default:
                super.onAdClicked();
                break;
        }
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        boolean isVerboseEnabled = CommonUtils.isVerboseLevel(5);
        String message;
        switch (this.adType) {
            case 0: {
                if (CommonUtils.isVerboseLevel(3)) {
                    message = "onAdDismissedFullScreenContent";
                    Log.d("AppOpenAdDecoration", message);
                }
                // The app-open branch does not call the superclass method. It clears the ad and
                // the showing flag before reloading with fetchAd.
                AppOpenAdWrapper holder = (AppOpenAdWrapper) this.ad;
                holder.appOpenAd = null;
                holder.isShowing = false;
                com.google.common.base.m_2 callback = holder.callback;
                if (callback != null) {
                    callback.f0();
                }
                
                Context context = holder.appContext;
                Bundle params = holder.analyticsParams;
                MediaEditUtils.logEvent(context, "ad_close_c", params);
                holder.fetchAd();
                break;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                // The interstitial branch clears its ad but starts no new load here.
                InterstitialAdWrapper interstitial = (InterstitialAdWrapper) this.ad;
                interstitial.interstitialAd = null;
                if (isVerboseEnabled) {
                    message = "onAdClosed " + interstitial.placement + " " + interstitial.adUnitId;
                    Log.w("AdAdmobInterstitial", message);
                }
                
                Context context = interstitial.appContext;
                Bundle params = interstitial.analyticsParams;
                MediaEditUtils.logEvent(context, "ad_close_c", params);
                com.google.common.base.m_2 callback = interstitial.callback;
                if (callback != null) {
                    callback.f0();
                }
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                // The close event is logged before the rewarded ad is cleared, and loadAd then
                // requests the next one.
                AdmobRewardAd rewardAd = (AdmobRewardAd) this.ad;
                if (isVerboseEnabled) {
                    message = "onRewardedAdClosed " + rewardAd.placement + " " + rewardAd.unitId;
                    Log.w("AdAdmobReward", message);
                }
                
                MediaEditUtils.logEvent(rewardAd.context, "ad_close_c", rewardAd.params);
                rewardAd.rewardedAd = null;
                com.google.common.base.m_2 callback = rewardAd.callback;
                if (callback != null) {
                    callback.f0();
                }
                
                rewardAd.loadAd();
            }
        }
        
    }
    
    @Override
    public final void onAdImpression() {
        switch (this.adType) {
            // Only codes 1 and 2 log an impression here. For app open ads (code 0), the impression
            // event is logged in onAdShowedFullScreenContent instead.
            case 1: {
                super.onAdImpression();
                InterstitialAdWrapper interstitial = (InterstitialAdWrapper) this.ad;
                if (CommonUtils.isVerboseLevel(5)) {
                    String message = "onAdImpression " + interstitial.placement + " " + interstitial.adUnitId;
                    Log.w("AdAdmobInterstitial", message);
                }
                
                // isShown is set at impression time, not when the ad opens.
                interstitial.isShown = true;
                Context context = interstitial.appContext;
                Bundle params = interstitial.analyticsParams;
                MediaEditUtils.logEvent(context, "ad_impression_c", params);
                break;
            }
            case 2: {
                super.onAdImpression();
                AdmobRewardAd rewardAd = (AdmobRewardAd) this.ad;
                MediaEditUtils.logEvent(rewardAd.context, "ad_impression_c", rewardAd.params);
                break;
            }
            default:
                super.onAdImpression();
        }
        
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {
        boolean isVerboseEnabled = CommonUtils.isVerboseLevel(5);
        String message;
        switch (this.adType) {
            case 0: {
                if (CommonUtils.isVerboseLevel(3)) {
                    message = "onAdShowedFullScreenContent";
                    Log.d("AppOpenAdDecoration", message);
                }
                AppOpenAdWrapper holder = (AppOpenAdWrapper) this.ad;
                // isShowing is set to true here and back to false on dismissal or failure to show.
                holder.isShowing = true;
                com.google.common.base.m_2 callback = holder.callback;
                if (callback != null) {
                    callback.i0();
                }
                
                Context context = holder.appContext;
                Bundle params = holder.analyticsParams;
                MediaEditUtils.logEvent(context, "ad_impression_c", params);
                break;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                InterstitialAdWrapper interstitial = (InterstitialAdWrapper) this.ad;
                if (isVerboseEnabled) {
                    message = "onAdOpened " + interstitial.placement + " " + interstitial.adUnitId;
                    Log.w("AdAdmobInterstitial", message);
                }
                
                com.google.common.base.m_2 callback = interstitial.callback;
                if (callback != null) {
                    callback.i0();
                }
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                AdmobRewardAd rewardAd = (AdmobRewardAd) this.ad;
                if (isVerboseEnabled) {
                    message = "onRewardedAdOpened " + rewardAd.placement + " " + rewardAd.unitId;
                    Log.w("AdAdmobReward", message);
                }
                
                com.google.common.base.m_2 callback = rewardAd.callback;
                if (callback != null) {
                    callback.i0();
                }
            }
        }
        
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.adType) {
            case 0: {
                if (CommonUtils.isVerboseLevel(3)) {
                    String message = "onAdFailedToShowFullScreenContent.adError: " + adError;
                    Log.d("AppOpenAdDecoration", message);
                }
                
                // Like dismissal, but it logs "ad_failed_to_show" with the wrapper's analytics
                // params, then reloads with fetchAd.
                AppOpenAdWrapper holder = (AppOpenAdWrapper) this.ad;
                holder.appOpenAd = null;
                holder.isShowing = false;
                com.google.common.base.m_2 callback = holder.callback;
                if (callback != null) {
                    callback.f0();
                }
                
                Context context = holder.appContext;
                Bundle bundle = holder.analyticsParams;
                MediaEditUtils.logEvent(context, "ad_failed_to_show", bundle);
                holder.fetchAd();
                break;
            }
            case 1: {
                super.onAdFailedToShowFullScreenContent(adError);
                // The interstitial branch clears the ad and calls the callback, but logs no event
                // and starts no reload.
                InterstitialAdWrapper interstitialAd = (InterstitialAdWrapper) this.ad;
                interstitialAd.interstitialAd = null;
                com.google.common.base.m_2 callback = interstitialAd.callback;
                if (callback != null) {
                    callback.f0();
                }
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                // The reward branch logs the unit id and error code in a new bundle. It does not
                // call the callback and starts no reload.
                AdmobRewardAd rewardedAd = (AdmobRewardAd) this.ad;
                rewardedAd.rewardedAd = null;
                Bundle bundle = new Bundle();
                bundle.putString("unit_id", rewardedAd.unitId);
                int errorCode = adError.getCode();
                bundle.putInt("errorCode", errorCode);
                MediaEditUtils.logEvent(rewardedAd.context, "ad_failed_to_show", bundle);
            }
        }
        
    }
}
