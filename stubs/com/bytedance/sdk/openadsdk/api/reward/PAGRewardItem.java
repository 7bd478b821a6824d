// Stand-in for Pangle's (com.bytedance.sdk) PAGRewardItem: the reward of a rewarded ad. The Pangle
// SDK is not available here, so none is ever earned.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {

    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
