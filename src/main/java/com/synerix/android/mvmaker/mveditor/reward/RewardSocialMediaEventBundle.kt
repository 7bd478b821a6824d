/*
 * Fills a Bundle with the dialog's RewardParam key as "type" and its social media as "from".
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

class RewardSocialMediaEventBundle(private val dialog: RewardSocialMediaDialog) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", dialog.rewardParam.key)
        bundle.putString("from", dialog.rewardParam.socialMedia)
    }
}
