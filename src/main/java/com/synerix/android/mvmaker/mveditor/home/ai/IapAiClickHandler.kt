/*
 * Handles the main button on IapAIActivity. Depending on the A/B flag and two switches, it either
 * buys one of three SKUs or opens a reward dialog, but only while the unlock count is below 10.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.vidma.editor.R
import app.editor.util.MediaEditUtils

class IapAiClickHandler(private val activity: IapAIActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = activity.binding

        // When the A/B flag is on, the purchase path is always taken; when it is off, only the
        // second switch decides.
        val showPurchaseDialog = activity.isAbTestEnabled() || binding.secondSwitch.isChecked
        if (showPurchaseDialog) {
            // For example, with A/B on, the divider unselected and the first switch off, this
            // picks yearlyNoTrialSku; with A/B off it always picks yearlyPromoSku.
            val sku = if (activity.isAbTestEnabled()) {
                if (binding.headerDivider.isSelected) {
                    activity.monthlySku
                } else if (binding.firstSwitch.isChecked) {
                    activity.yearlyPromoSku
                } else {
                    activity.yearlyNoTrialSku
                }
            } else {
                activity.yearlyPromoSku
            }
            activity.purchaseSku(sku)
        } else {

            // Ten or more unlocks shows the limit tip and returns before any reward dialog.
            if (MediaEditUtils.aiUnlockCount() >= 10) {
                app.shared.j_2.C(
                    activity,
                    activity.getString(R.string.vidma_ai_unlock_limit)
                )
                return
            }

            // A RewardParam passed in the pro_feature extra takes priority; otherwise ai_tti with
            // 1 is used.
            val rewardParam = activity.intent?.extras?.getParcelable<RewardParam>("pro_feature")
                ?: RewardParam(
                    "ai_tti",
                    1
                )

            val producer = CallbackDispatcher(activity, 2)
            val manager = RewardManager(activity, rewardParam, producer)
            manager.showRewardDialog("ai_editpage", true)
        }
    }
}
