/*
 * Handles a click on an AI style card in the lab list. It maps the holder's adapter position to a
 * template, logs the click, and stops with a toast once the AI usage limit is reached. Otherwise
 * it stores the style name as the fragment's pending prompt. An unlocked style goes on to the
 * image picker through the fragment's permission step, and a locked one opens the AI purchase
 * activity with reward parameters. Either way, a visible new badge is then cleared.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.content.Intent
import android.view.View
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.google.common.base.onEvent
import com.vidma.editor.R
import app.databinding.TwoImageButtonBinding as ItemAiStyleBinding
import app.shared.showToast
import app.editor.util.MediaEditUtils
import app.template2.TemplateCache

class StyleItemClickHandler(
    val holder: AiSpaceViewHolder,
    val adapter: AiTemplateAdapter,
    val fragment: AiLabHostFragment,
    thisApply: ItemAiStyleBinding,
    val template: AIStyleModel,
) : (View) -> Unit {
    /**
     * Keeps the card binding this listener was built for, which is used to clear its new badge.
     */
    val thisApply = thisApply

    override fun invoke(v: View) {
        // -1 means the holder is no longer bound to a position, so the click is ignored.
        val position = holder.getBindingAdapterPosition()
        if (position != -1) {
            val list = adapter.templates
            // List entries sit one adapter position behind: position 3 reads templates[2], while
            // position 0, or one past the list's end, returns without doing anything.
            val index = position - 1
            if (index < 0 || index > list.lastIndex)
                return
            val styleItem = list[index]
            onEvent("ve_11_10_ai_lab_res_click") {
                putString("type", "allStyle")
                putString("id", styleItem.style?.allStyleKey)
                putString("entrance", "home_ailab")
                putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            if (MediaEditUtils.isAiUseLimitReached()) {
                showToast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.vidma_ai_creation_error_tip),
                )
                return
            }
            val model = styleItem.style
            if (model != null) {
                // Set before the unlock check, so the prompt is stored on both paths.
                fragment.pendingPrompt = model.styleName
                val param = RewardParam.CREATOR.createParam(model, null)
                param.title = "home_ailab"
                if (RewardPrefs.isUnlocked(param)) {
                    // Handed to runAfterPermission rather than launched directly.
                    fragment.runAfterPermission(ImagePickLaunchAction(fragment))
                } else {
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, IapAIActivity::class.java)
                    intent.putExtra("entrance", "home_ailab")
                    intent.putExtra("type", "ai_template")
                    intent.putExtra("pro_feature", param)
                    activity.startActivity(intent)
                    onEvent("ve_11_10_ai_lab_res_vip_show") {
                        putString("type", "allStyle")
                        putString("id", template.allStyleKey)
                        putString("entrance", "home_ailab")
                        putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                    }
                    // The incentive event is logged only when canShowIncentive(true) returns
                    // false.
                    if (!AppSettings.canShowIncentive(true)) {
                        onEvent("ve_11_10_ai_lab_res_incentive_show") {
                            putString("type", "allStyle")
                            putString("id", styleItem.style?.styleName)
                            putString(
                                "is_vip",
                                if (AppSettings.isVip())
                                    "yes"
                                else
                                    "no",
                            )
                        }
                    }
                }
                val thisApply = thisApply
                // Runs after either branch and clears the badge in three places: the category
                // prefs entry keyed by the style id's hashCode, the list item, and the view.
                if (thisApply.ivNew.getVisibility() == View.VISIBLE) {
                    val aIStyle = styleItem.style!!
                    val hashCode = aIStyle.id.hashCode()
                    val categories = TemplateCache.getCategoryPrefs()
                    categories.clearItemEnabled(hashCode, "android_template")
                    styleItem.showNewBadge = false
                    thisApply.ivNew.setVisibility(View.GONE)
                }
            }
        }
    }
}
