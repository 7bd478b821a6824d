/*
 * Click handler that chooses between gating a template behind a reward and using it directly. The
 * reward path is taken when the ad policy allows ads for the collection's VIP settings, the user
 * is not VIP and the reward is not yet unlocked. It hands an ActionDispatcher callback to the
 * reward flow. In every other case it calls useTemplate right away.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.ActionDispatcher
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import app.template.TemplateCollection

class TemplateClickHandler(
    private val fragment: TemplatePreviewFragment,
    private val holder: TemplateViewHolder,
    private val templateCollection: TemplateCollection
) : (View) -> Unit {

    override fun invoke(clickView: View) {
        val rewardInfo = fragment.createRewardInfo(templateCollection)
        val isAdAllowed = AdPolicy.isAdAllowedForType(templateCollection.isVip, templateCollection.vipCountryGroup)

        if (isAdAllowed && !AppSettings.isVip() && !RewardPrefs.isUnlocked(rewardInfo)) {
            val callback = ActionDispatcher(2, fragment, holder.binding)
            // Falls back to "home_template" when the fragment has no arguments or no entrance
            // string.
            val entrance = fragment.arguments?.getString("entrance") ?: "home_template"

            // When shouldShowReward(true) holds, RewardRouter shows its upgrade screen; otherwise
            // RewardManager tries its default reward with ads enabled.
            if (AppSettings.shouldShowReward(true)) {
                RewardRouter(fragment.requireActivity(), rewardInfo, callback).showUpgrade(entrance)
            } else {
                val reward = RewardManager(fragment.requireActivity(), rewardInfo, callback)
                reward.tryShowRewardDefaults(entrance, showAd = true)
            }
        } else {
            fragment.useTemplate()
        }
    }
}
