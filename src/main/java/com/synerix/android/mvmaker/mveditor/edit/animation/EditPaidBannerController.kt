package com.synerix.android.mvmaker.mveditor.edit.animation

import app.databinding.VideoEditBinding
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.reward.RewardParam

/**
 * The editor's paid banner (page "edit"): a reward request (ShowRewardTransition) sets
 * pendingRewardInfo and updates the banner for it. The edit layout has no banner view of its own,
 * so the banner's state and events are kept without a view.
 */
class EditPaidBannerController(
    editActivity: EditActivity,
    val binding: VideoEditBinding,
) : PaidBannerController(editActivity, "edit", null) {
    var pendingRewardInfo: RewardParam?
        get() = rewardInfo
        set(value) {
            rewardInfo = value
        }
}
