/*
 * Wraps one Google Mobile Ads rewarded ad for a fixed unit id. loadAd calls RewardedAd.load with
 * loadCallback unless a load is already flagged as running or an ad is already held, and it logs
 * an ad_load_c event with params. showNative shows the held ad with fullScreenCallback, passing a
 * CallbackDispatcher built around the caller's block. If no ad is held, showNative starts a load
 * instead and returns false. The checks read the rewardedAd and loading fields; this class sets
 * loading but only reads rewardedAd, and both callbacks are built with this instance.
 */
package com.synerix.android.admob.ad;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads3.AdLoadStatus;
import app.callback.CallbackDispatcher;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import functions.Block0;

public final class AdmobRewardAd extends AdmobBaseAd {
    /**
     * Receives the result of every RewardedAd.load started by loadAd; it is constructed with this
     * instance.
     */
    public final RewardedLoadCallback loadCallback;
    public final Context context;
    public final FullScreenAdCallback fullScreenCallback;
    public RewardedAd rewardedAd;
    /**
     * Set to true when loadAd issues a request, after which further loadAd calls log and return.
     * Nothing in this class sets it back to false.
     */
    public boolean loading;
    public final String unitId;
    /**
     * The last value given to setAdUnitId. It is used only in log lines and in params, and may be
     * null.
     */
    public String placement;
    /**
     * Analytics parameters sent with ad_load_c. They always hold unit_id, and they hold placement
     * once a non-null placement has been set.
     */
    public final Bundle params;

    public AdmobRewardAd(Context context, String str) {
        this.unitId = str;
        this.params = new Bundle();
        // The application context is kept, so this instance holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.loadCallback = new RewardedLoadCallback(this);
        // The 2 passed here is the same number that getAdType returns.
        this.fullScreenCallback = new FullScreenAdCallback(this, 2);
        this.params.putString("unit_id", str);
    }

    @Override
    public final int getAdType() {
        return 2;
    }

    @Override
    public final boolean isReady() {
        return this.rewardedAd != null;
    }

    @Override
    public final void load() {
        this.loadAd();
    }

    @Override
    public final void setAdUnitId(String str) {
        // Stores a placement, not a unit id, because unitId is final. A null clears the field but
        // leaves any earlier placement entry in params.
        this.placement = str;
        if (str != null) {
            this.params.putString("placement", str);
        }
    }

    @Override
    public final boolean showNative(FragmentActivity activity, Block0 block0) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(block0, 7);
        RewardedAd rewardedAd2 = this.rewardedAd;
        String str = this.unitId;
        boolean z;
        if (rewardedAd2 != null) {
            // The content callback is attached just before show, so full-screen events for this ad
            // go to fullScreenCallback.
            rewardedAd2.setFullScreenContentCallback(this.fullScreenCallback);
            rewardedAd2.show(activity, callbackDispatcher);
            MediaEditUtils.logAdAboutToShow(activity, str, true, AdLoadStatus.SUCCESS.getValue());
            z = true;
        } else {
            // No ad is held, so a load is requested (loadAd ignores this while one is in flight),
            // a LOAD_FAILED show attempt is logged, and false is returned without running block0.
            this.loadAd();
            MediaEditUtils.logAdAboutToShow(activity, str, false, AdLoadStatus.LOAD_FAILED.getValue());
            z = false;
        }
        return z;
    }

    /**
     * Chooses one of three cases in order: a load is in flight, an ad is already held, or a new
     * request is needed. Only the third case contacts the ads SDK or logs the analytics event.
     */
    public final void loadAd() {
        String str = "AdAdmobReward";
        if (this.loading) {
            if (CommonUtils.isVerboseLevel(5)) {
                StringBuilder sb = new StringBuilder();
                sb.append("is loadingAd ");
                sb.append(this.placement);
                sb.append(" ");
                sb.append(this.unitId);
                Log.w(str, sb.toString());
            }
        } else if (this.isReady()) {
            if (CommonUtils.isVerboseLevel(5)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("loaded but not used ");
                sb2.append(this.placement);
                sb2.append(" ");
                sb2.append(this.unitId);
                Log.w(str, sb2.toString());
            }
        } else {
            if (CommonUtils.isVerboseLevel(5)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("preload ");
                sb3.append(this.placement);
                sb3.append(" ");
                sb3.append(this.unitId);
                Log.w(str, sb3.toString());
            }
            // The flag is raised before the request, so a second call made while the SDK is
            // working is skipped rather than sending a duplicate load.
            this.loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Context context2 = this.context;
            RewardedAd.load(context2, this.unitId, adRequest, this.loadCallback);
            // The event is recorded when the request is issued, not when an ad arrives.
            MediaEditUtils.logEvent(context2, "ad_load_c", this.params);
        }
    }

    @Override
    public String getAd() {
        return unitId;
    }
}
