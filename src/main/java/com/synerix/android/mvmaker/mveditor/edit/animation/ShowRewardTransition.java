/*
 * A reward transition carrying a RewardParam, with value semantics: equality, hash and text all
 * come from that one parameter.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import kotlin.jvm.internal.Intrinsics;

/**
 * Show reward
 */
public final class ShowRewardTransition extends RewardTransition {

    public final RewardParam rewardParam;

    public ShowRewardTransition(RewardParam rewardParam) {
        this.rewardParam = rewardParam;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowRewardTransition)) {
            return false;
        }
        // Intrinsics.areEqual treats two null parameters as equal and otherwise defers to
        // RewardParam.equals.
        return Intrinsics.areEqual(rewardParam, ((ShowRewardTransition)obj).rewardParam);
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal transitions get equal hashes.
        return rewardParam.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowReward(rewardParam=" + rewardParam + ")";
    }
}
