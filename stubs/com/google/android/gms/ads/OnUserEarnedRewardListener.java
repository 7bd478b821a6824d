// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (com.google.android.gms.ads). No
// rewarded ad is shown here, so it is never called by the stand-in.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
