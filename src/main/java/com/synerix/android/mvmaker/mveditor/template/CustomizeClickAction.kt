/*
 * Handles the customize click on the template edit page. It passes an event name and
 * EDIT_PAGE_EVENT to m_2.l0, then builds a RewardManager around the fragment's activity, the
 * customize reward and a CallbackDispatcher bound to the fragment. It then tries to show the
 * reward for "template_editpage".
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.google.common.base.m_2

class CustomizeClickAction(
    private val fragment: TemplateEditFragment,
    private val rewardCustomize: RewardParam
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // EDIT_PAGE_EVENT, when invoked with a Bundle, puts type = "edit_editpage" into it.
        m_2.l0(
            "ve_10_5_ss_editpage_customize_click",
            TemplateEventHandler.EDIT_PAGE_EVENT
        )
        val callback = CallbackDispatcher(fragment, 3)
        val rewardManager =
            RewardManager(fragment.requireActivity(), rewardCustomize, callback)
        // Without a reward to show, the customize flow continues directly
        if (!RewardManager.tryShowRewardDefaults(
                rewardManager,
                "template_editpage",
                true,
                false,
                4
            )
        ) {
            // The fragment's view model must already exist here, because viewModel is read
            // directly.
            fragment.viewModel.postEvent(NoneOperation.INSTANCE)
        }
    }
}
