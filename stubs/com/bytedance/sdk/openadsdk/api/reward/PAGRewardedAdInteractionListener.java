// Stand-in for Pangle's (com.bytedance.sdk) PAGRewardedAdInteractionListener: events of a shown
// rewarded ad. The Pangle SDK is not available here, so no ad is shown and no event comes.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int code, String message);
}
