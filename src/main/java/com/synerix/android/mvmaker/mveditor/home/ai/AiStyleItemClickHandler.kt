/*
 * Handles a tap on an AI style on the result screen, logging the tap and then taking one of three
 * paths. If the AI use limit is reached it shows an error. If the style is locked it opens the
 * purchase screen. Otherwise it switches the activity to the chosen style. On a switch, the
 * activity's task, image and counter state is reset before the content and list are rebuilt, so
 * the new style starts loading from an empty state.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Context
import android.content.Intent
import android.view.View
import app.editor.util.MediaEditUtils
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import app.shared.j_2

class AiStyleItemClickHandler(private val activity: AiProcessActivity, private val template: AIStyleModel) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        m_2.l0("ve_11_10_ai_lab_res_click", AllStyleEventLogger3(template))
        if (MediaEditUtils.isAiUseLimitReached()) {
            val context = activity as Context
            j_2.C(context, context.getString(R.string.vidma_ai_creation_error_tip))
            return
        }
        val createParamFromObject = RewardParamCreator.createParamFromObject(RewardParam.CREATOR, template)
        createParamFromObject.title = "ai_result"
        // A locked style stops here after opening the purchase screen, with the reward parameter
        // passed as its pro feature. The activity's state is left unchanged.
        if (!RewardPrefs.isUnlocked(createParamFromObject)) {
            val context2 = activity as Context
            val intent = Intent(activity, IapAIActivity::class.java)
            intent.putExtra("entrance", "ai_result")
            intent.putExtra("type", "ai_template")
            intent.putExtra("pro_feature", createParamFromObject)
            context2.startActivity(intent)
            m_2.l0("ve_11_10_ai_lab_res_vip_show", AllStyleShownEventLogger(template))
            // The incentive event is logged only when canShowIncentive(true) returns false.
            if (!AppSettings.canShowIncentive(true)) {
                m_2.l0("ve_11_10_ai_lab_res_incentive_show", AllStyleTapEventLogger(template))
            }
            return
        }
        val styleName = template.styleName
        activity.currentStyle = styleName
        activity.isLoading = true
        activity.currentTaskId = null
        activity.remoteImageUrl = null
        activity.localImageUrl = null
        activity.pendingCount.set(0)
        val intent2 = activity.intent
        if (intent2 != null) {
            // Writing the style into the activity's intent means the intent carries the newly
            // chosen style, not the one the activity was opened with.
            intent2.putExtra("style", activity.currentStyle)
        }
        activity.setupContent(null)
        // The list is replaced by a single wrapper item built with 2.
        activity.binding.itemList.adapter = MultiTypeAdapter(activity, listOf(AiStyleWrapper(2)))
        m_2.l0("ve_11_10_ai_lab_res_export", AllStyleEventLogger2(styleName))
    }
}
