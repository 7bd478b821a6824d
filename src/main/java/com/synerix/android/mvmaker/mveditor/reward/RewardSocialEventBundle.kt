/*
 * Fills a given Bundle with the dialog's reward parameter, putting its key under "type" and its
 * socialMedia under "from".
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

internal class RewardSocialEventBundle(private val dialog: RewardSocialMediaDialog) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("type", dialog.rewardParam.key)
            putString("from", dialog.rewardParam.socialMedia)
        }
    }
}
