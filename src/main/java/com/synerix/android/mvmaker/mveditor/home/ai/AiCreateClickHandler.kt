/*
 * Handles the create button on the AI page. It hides the keyboard and logs an event for the
 * current tab. It then shows a limit tip, opens IapAIActivity, or runs exportSelectedStyle through
 * runAfterReward once unlock access is confirmed.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.vidma.editor.R
import app.editor.util.MediaEditUtils
import input.KeyboardUtils

class AiCreateClickHandler(private val fragment: AiFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        KeyboardUtils.hideKeyboard(fragment.requireActivity(), view)

        val binding = fragment.binding
        // Page 0 maps to the tti event and type, and any other page maps to iti.
        if (binding.pager.currentItem == 0) {
            com.google.common.base.m_2.j0("ve_11_6_ai_tti_edit_create")
        } else {
            com.google.common.base.m_2.j0("ve_11_8_ai_iti_edit_create")
        }
        KeyboardUtils.suppressed = true
        KeyboardUtils.reset()
        // The usage limit is checked before the unlock state, so a user at the limit sees only the
        // tip.
        if (MediaEditUtils.isAiUseLimitReached()) {
            app.shared.j_2.C(
                fragment.requireActivity(),
                fragment.getString(R.string.vidma_ai_creation_error_tip)
            )
        } else {
            val unlockParam = RewardParam("ai_tti")
            // The unlock key is always ai_tti, even on the iti page; only the type extra reflects
            // the page.
            if (!RewardPrefs.isUnlocked(unlockParam)) {
                val entrance =
                    if (fragment.binding.pager.currentItem == 0) "ai_tti" else "ai_iti"
                val intent = Intent(
                    fragment.requireActivity(),
                    IapAIActivity::class.java
                )
                intent.putExtra("entrance", "ai_editpage")
                intent.putExtra("type", entrance)
                // If ttiResultLauncher is null, nothing is launched and the click ends with no
                // feedback.
                fragment.ttiResultLauncher?.launch(intent)
            } else {
                fragment.runAfterReward(RetryAfterRewardAction(fragment))
            }
        }
    }
}
