/*
 * Receives the SDK's app-open load result and writes it into the AppOpenAdWrapper that requested
 * it. Both outcomes clear the wrapper's loading flag, call the wrapper's callback if one is set,
 * and log an analytics event. On success, the loaded ad, a paid-event listener and the load time
 * are also stored on the wrapper.
 */
package com.synerix.android.admob.ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.callback.CallbackDispatcher;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * The wrapper whose fields this callback updates; its callback and analytics fields are read
     * at the moment each result arrives.
     */
    public final AppOpenAdWrapper appOpenHolder;
    
    public AppOpenLoadCallback(AppOpenAdWrapper appOpenHolder) {
        super();
        this.appOpenHolder = appOpenHolder;
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        
        if (CommonUtils.isVerboseLevel(3)) {
            String message = "onAppOpenAdFailedToLoad.loadAdError: " + loadAdError;
            Log.d("AppOpenAdDecoration", message);
        }
        
        AppOpenAdWrapper holder = appOpenHolder;
        // The loading flag is cleared before the callback runs, so code reached from the callback
        // sees that the load has finished.
        holder.isLoading = false;
        int errorCode = loadAdError.getCode();
        
        com.google.common.base.m_2 callback = holder.callback;
        if (callback != null) {
            callback.g0();
        }
        
        // A new bundle carries the unit id and the SDK error code, instead of the wrapper's usual
        // analytics params.
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", holder.adUnitId);
        bundle.putInt("errorCode", errorCode);
        MediaEditUtils.logEvent(holder.appContext, "ad_load_fail_c", bundle);
    }
    
    
    @Override
    public final void onAdLoaded(AppOpenAd object) {
        // The generic parameter is bound to AppOpenAd; the SDK passes an AppOpenAd here.
        AppOpenAd appOpenAd = (AppOpenAd) object;
        super.onAdLoaded(appOpenAd);
    
        if (CommonUtils.isVerboseLevel(3)) {
            String message = "onAppOpenAdLoaded";
            Log.d("AppOpenAdDecoration", message);
        }
        
        AppOpenAdWrapper holder = appOpenHolder;
        // The ad is stored and its paid-event listener attached before the callback is told, so
        // the callback sees a wrapper that is ready to show.
        holder.appOpenAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(new CallbackDispatcher(holder, 4));
        // The load time is milliseconds since the epoch, taken at the moment the load result
        // arrives.
        holder.loadTime = (new Date()).getTime();
        holder.isLoading = false;
        
        com.google.common.base.m_2 callback = holder.callback;
        if (callback != null) {
            callback.h0(holder);
        }
        
        Context context = holder.appContext;
        Bundle bundle1 = holder.analyticsParams;
        MediaEditUtils.logEvent(context, "ad_load_success_c", bundle1);
    }
    
}
