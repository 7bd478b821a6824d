/*
 * Fills a Bundle from a RewardParam, always setting type and id and adding from and entrance only
 * when those fields have text.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.os.Bundle

class RewardParamEventBundle(private val rewardParam: RewardParam) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Type is the text before the first underscore, so "fx_glow" gives "fx"; with no
        // underscore the whole resourceId is used, and a null resourceId stays null.
        bundle.putString("type", rewardParam.resourceId?.substringBefore('_'))
        bundle.putString("id", rewardParam.resourceId)
        rewardParam.from.takeIf { !it.isNullOrBlank() }?.let {
            bundle.putString("from", rewardParam.from)
        }
        rewardParam.title.takeIf { !it.isNullOrBlank() }?.let {
            bundle.putString("entrance", rewardParam.title)
        }
    }
}
