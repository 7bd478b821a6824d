/*
 * Handles the export tap. When an export helper exists and the pro-export badge is visible, a
 * reward or upgrade check may stop the export. Otherwise, an ExportFragment for the current
 * project, wired to an ExportIntentLauncher, is passed to f0_2.p.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.export.ExportFragment
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.google.common.base.m_2
import kotlinx.coroutines.f0_2

class ExportClickHandler(val viewController: TemplateEditViewController) : (View) -> Unit {
    override fun invoke(v: View) {
        m_2.j0("ve_10_4_slideshow_editpage_export_tap")
        val exportHelper = viewController.exportHelper
        // The gate applies only when both conditions hold; otherwise export proceeds at once.
        if (exportHelper != null && viewController.binding.tvProExport.visibility == View.VISIBLE) {
            val param = RewardParamCreator.createParam(exportHelper, null)
            // In this branch, showUpgrade is called and export continues only if RewardPrefs
            // reports the param unlocked. In the other branch, a true result from tryShowReward
            // ends the tap.
            if (AppSettings.isVip(true) && !param.isSocialMediaTarget) {
                RewardRouter(viewController.activity, param,null).showUpgrade("template_export")
                if (!RewardPrefs.isUnlocked(param)) {
                    return
                }
            } else {
                val rewardManager =
                    RewardManager(viewController.activity, param, null)
                if (rewardManager.tryShowReward("template_export", false, true)) {
                    return
                }
            }
        }
        // Without a current project the tap does nothing further.
        StreamingProjectManager.currentProject?.let {
            val exportLauncher = ExportIntentLauncher(viewController)
            f0_2.p(
                ExportFragment(
                    viewController.activity,
                    it,
                    "TemplateProject",
                    exportLauncher
                )
            )
        }
    }
}
