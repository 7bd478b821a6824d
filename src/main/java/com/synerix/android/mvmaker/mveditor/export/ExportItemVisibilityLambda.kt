/*
 * Updates an export result item from a Boolean completion flag. While the export is pending it
 * shows a plain tips line and hides the purchase card; once it is done it picks one of four
 * card-or-tips states. The checks run in order: the fragment's showRestoreVip flag, an active
 * promotion, then a non-template export without a subscription. AppSettings.isAdRemoved afterwards
 * hides the card whatever was chosen. The same flag swaps the progress and play views, and the
 * watermark view follows the VIP check on every call.
 */
package com.synerix.android.mvmaker.mveditor.export

import a0.StringFormatter
import ad.applySpan
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.SwitchPredicate
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.vidma.editor.R
import kotlin.jvm.internal.Lambda
import oj.ClipEffectHelper
import app.text.GradientTextSpan
import app.databinding.ExportResultBinding

class ExportItemVisibilityLambda(private val itemBinding: ExportResultBinding, private val adapter: ExportAdapter, private val fragment: CompileProjectFragment) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
            val isComplete = value as Boolean
            val watermarkView = itemBinding.progressRing.watermarkView
            if (watermarkView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so VIP users see no watermark.
                watermarkView.visibility = if (WatermarkHelper.isVipUser()) 8 else 0
            }

            if (!isComplete) {
                with(itemBinding.tips) {
                    // Resets the tips view's size, margins, text, colours, padding, drawables and
                    // click listener on each pending call, so nothing set on it elsewhere survives
                    // this state.
                    updateLayoutParams<MarginLayoutParams> {
                        width = 0

                        marginStart = ClipEffectHelper.dp(72f)
                        marginEnd = ClipEffectHelper.dp(72f)
                    }
                    gravity = Gravity.CENTER
                    visibility = View.VISIBLE
                    setOnClickListener(null)
                    setText(R.string.export_tips)
                    setBackgroundResource(0)
                    setPadding(0, 0, 0, 0)
                    setCompoundDrawables(null, null, null, null)
                    // In the AARRGGBB form, this is white at 0x80 alpha, about half opacity.
                    setTextColor("#80ffffff".toColorInt())
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
                itemBinding.clIapCard.visibility = View.GONE
            } else {
                if (adapter.fragment.exportParam.showRestoreVip) {
                    val cachedItems = adapter.fragment.cachedItems
                    // Removes the matching entries from the fragment's own cachedItems list, so
                    // the change persists there and the count below is taken after removal.
                    cachedItems.removeIf(SwitchPredicate(3, FeatureItemFilter.INSTANCE))
                    // This prefixed string is both inserted into the sentence and passed as the
                    // target that receives the gradient span.
                    val vidmaRemovesWithVipFeaturesTextNum = StringFormatter.prefixed(
                        "\uD83D\uDC8E",
                        adapter.fragment.getString(R.string.vidma_n_vip_features, cachedItems.size.toString()),
                    )
                    val removedSpan = SpannableString(
                        adapter.fragment.getString(R.string.vidma_has_been_removes, vidmaRemovesWithVipFeaturesTextNum)
                    )

                    val gradientStart = adapter.fragment.resources.getColor(R.color.brand_gradient_start, null)
                    val gradientEnd = adapter.fragment.resources.getColor(R.color.brand_gradient_end, null)
                    // The span's end value is the length of the prefixed string.
                    val end = vidmaRemovesWithVipFeaturesTextNum.length
                    removedSpan.applySpan(
                        GradientTextSpan(intArrayOf(gradientStart, gradientEnd), end),
                        vidmaRemovesWithVipFeaturesTextNum,
                    )
                    with(itemBinding.vipText) {
                        text = removedSpan
                        isSelected = true
                    }

                    val restoreText = adapter.fragment.getString(R.string.vidma_restore_vip_content)
                    with(itemBinding.hintText) {
                        text = restoreText
                        setBackgroundResource(R.drawable.bg_btn_restore_vip)
                    }
                    itemBinding.clIapCard.visibility = View.VISIBLE
                    itemBinding.tips.visibility = View.GONE
                } else if (PromotionEvents.isEventActive()) {
                    itemBinding.clIapCard.visibility = View.GONE
                    itemBinding.tips.visibility = View.VISIBLE
                } else if (!adapter.fragment.fromTemplate && !AppSettings.isSubscribed(true)) {
                    itemBinding.vipText.text = adapter.fragment.getString(R.string.vidma_watermark_free_trial_tips)
                    with(itemBinding.hintText) {
                        text = adapter.fragment.getString(R.string.vidma_watermark_free_trial)
                        isAllCaps = true
                        setBackgroundResource(R.drawable.bg_export_iap_free_trial)
                    }
                    itemBinding.clIapCard.visibility = View.VISIBLE
                    itemBinding.tips.visibility = View.GONE
                } else {
                    itemBinding.clIapCard.visibility = View.GONE
                    itemBinding.tips.visibility = View.VISIBLE
                }
                // This runs after the whole chain, so it overrides any card shown above.
                if (AppSettings.isAdRemoved(true)) {
                    itemBinding.clIapCard.visibility = View.GONE
                }
                // The go-to-edit icon is shown only for template exports, and uses the
                // constructor's fragment rather than adapter.fragment.
                itemBinding.ivGoToEdit.visibility = if (fragment.fromTemplate) View.VISIBLE else View.GONE
                if (fragment.fromTemplate) {
                    com.google.common.base.m_2.j0("ve_10_4_slideshow_result_show")
                }
            }

        // INVISIBLE keeps the progress view's space in the layout, while the play view uses GONE
        // and takes no space while pending.
        itemBinding.progressRing.progressView?.visibility = if (isComplete) View.INVISIBLE else View.VISIBLE
        itemBinding.progressRing.playView?.visibility = if (!isComplete) View.GONE else View.VISIBLE

        if (isComplete) {
            // The ad card is hidden only after completion, when isAdShown is true and the export
            // is not from a template; otherwise its visibility is left unchanged.
            if (AppSettings.isAdShown() && !fragment.fromTemplate) {
                itemBinding.cvAdView.visibility = View.GONE
            }
        }
        return Unit
    }
}
