/*
 * Receives the result of a rewarded ad load for an AdmobRewardAd and updates its loading flag and
 * rewardedAd field. It then logs an analytics event and forwards to the owner's callback when that
 * is set. Failures log ad_load_fail_c with a fresh bundle of unit_id and errorCode. Successes
 * attach a paid-event listener and log ad_load_success_c with the owner's params bundle.
 */
package com.synerix.android.admob.ad;

import android.os.Bundle;

import app.callback.CallbackDispatcher;
import app.editor.util.MediaEditUtils;
import app.util.CommonUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
   public final AdmobRewardAd owner;

   public RewardedLoadCallback(AdmobRewardAd owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      boolean verbose = CommonUtils.isVerboseLevel(5);
      AdmobRewardAd rewardAd = this.owner;
      if (verbose) {
         StringBuilder message = new StringBuilder("onRewardedAdFailedToLoad, errorCode:");
         message.append(error.getCode());
         message.append(' ');
         message.append(rewardAd.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, rewardAd.unitId, "AdAdmobReward");
      }

      // loading is cleared on failure so the owner can request again. This method does not touch
      // rewardedAd.
      rewardAd.loading = false;
      Bundle bundle = new Bundle();
      bundle.putString("unit_id", rewardAd.unitId);
      bundle.putInt("errorCode", error.getCode());
      MediaEditUtils.logEvent(rewardAd.context, "ad_load_fail_c", bundle);
      com.google.common.base.m_2 callback = rewardAd.callback;
      if (callback != null) {
         error.getCode();
         callback.g0();
      }

   }

   @Override
   public final void onAdLoaded(RewardedAd ad) {
      super.onAdLoaded(ad);
      boolean verbose = CommonUtils.isVerboseLevel(5);
      AdmobRewardAd rewardAd = this.owner;
      if (verbose) {
         StringBuilder message = new StringBuilder("onRewardedAdLoaded ");
         message.append(rewardAd.placement);
         message.append(' ');
         com.mbridge.msdk.dycreator.baseview.a_2.y(message, rewardAd.unitId, "AdAdmobReward");
      }

      rewardAd.loading = false;
      // The new ad replaces whatever rewardedAd held, and its paid-event listener is attached
      // before the callback sees the owner.
      rewardAd.rewardedAd = ad;
      ad.setOnPaidEventListener(new CallbackDispatcher(rewardAd, 8));
      MediaEditUtils.logEvent(rewardAd.context, "ad_load_success_c", rewardAd.params);
      com.google.common.base.m_2 callback = rewardAd.callback;
      if (callback != null) {
         // h0 receives the AdmobRewardAd wrapper, not the RewardedAd.
         callback.h0(rewardAd);
      }

   }
}
