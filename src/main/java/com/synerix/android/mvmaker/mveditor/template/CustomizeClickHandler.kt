/*
 * Handles the dialog's customize button by first calling RewardManager.tryShowReward with the
 * dialog's activity. Only when that returns false does it go straight into customize editing and
 * close the dialog.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.google.common.base.m_2

/**
 * 自定义点击回调
 */
internal class CustomizeClickHandler(
    private val dialog: TemplateEditExitDialog,
    private val rewardCustomize: RewardParam,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        m_2.l0("ve_10_5_ss_editpage_customize_click", TemplateEventHandler.CAPTION_FILTER)
        val callbackDispatcher = CallbackDispatcher(dialog, 4)
        val fm = dialog.activity
        // On false, enterCustomizeEdit runs for the cropListener's owner and the dialog is
        // dismissed. On true, both steps are skipped here and the dialog stays open, held by
        // callbackDispatcher.
        if (!RewardManager(fm, rewardCustomize, callbackDispatcher).tryShowReward("template_editpage", true, true)) {
            dialog.cropListener?.let {
                TemplateEditViewController.enterCustomizeEdit(it.owner)
            }
            dialog.dismiss()
        }
    }
}
