/*
 * Runs when the rating dialog closes. If a star was picked, it calls m_2.l0 with "rate_click" and
 * a block that fills is_first, the star count and the entrance page. It then finishes the host
 * activity when asked to and resumes the flow the dialog interrupted. That follow-up depends on
 * the CallbackDispatcher type and on the shared rate and feedback Ref flags, so those flags must
 * be written before the dialog is dismissed.
 */
package com.synerix.android.mvmaker.mveditor.rating

import android.app.Activity
import android.content.DialogInterface
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment
import com.synerix.android.mvmaker.mveditor.export.IapPromoteCoroutine
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity
import com.synerix.android.mvmaker.mveditor.util.ReadyMarker
import com.google.common.base.m_2
import kotlin.jvm.internal.Ref

class RateDismissListener(
    private val clickStarNum: Ref.IntRef,
    private val finishActivity: Boolean,
    private val context: Activity,
    private val target: ReadyMarker?,
    private val rate:Ref.BooleanRef,
    private val feedback:Ref.BooleanRef,
    private val scene:RatingPage
) : DialogInterface.OnDismissListener {

    override fun onDismiss(p0: DialogInterface?) {
        // clickStarNum stays 0 when no star was chosen, so a dismissal without a rating passes
        // nothing. The type key holds the count as text, for example "3".
        if (clickStarNum.element > 0)
            m_2.l0(
                "rate_click"
            ) {
                it.putString(
                    "is_first", App.isFirst.toString()
                )
                it.putString("type", "" + clickStarNum.element)
                it.putString(
                    "entrance",
                    RatingDialogHelper.getPageName(scene)
                )
            }

        // The isFinishing check avoids calling finish() again on an activity that is already
        // closing.
        if (finishActivity && !context.isFinishing) {
            context.finish()
        }
        if (target != null) {
            deal(target, feedback)
        }

    }
    private fun deal(target: Any, feedback: Ref.BooleanRef) {
        // target must be a CallbackDispatcher, and its own target must match the type: a
        // CompileProjectFragment for 0, a HomeActivity for 1 and an AiProcessActivity for any
        // other value. A mismatch throws ClassCastException.
        val dispatcher = target as CallbackDispatcher
        when (dispatcher.type) {
            // Type 0 ignores the rate flag, so the promotion for non-premium users still runs
            // after a five-star rating unless feedback was chosen.
            0 -> {
                if (!feedback.element) {
                    val fragment = dispatcher.target as CompileProjectFragment
                    if (!AppSettings.isPremium()) {
                        kotlinx.coroutines.f0_2.i(fragment).launchWhenStarted(IapPromoteCoroutine(fragment))
                    }
                }
            }
            1 -> {
                if (!rate.element && !feedback.element) {
                    val activity = dispatcher.target as HomeActivity
                    // Short-circuit order: the pending popup is tried only when no event-creation
                    // intent was handled, and the promotion popup only when neither of those did
                    // anything.
                    if (!activity.handleEventCreationIntent(activity.intent) && !activity.showPendingPopup()) {
                        activity.showPromotionPopup()
                    }
                }
            }
            else -> {
                if (!rate.element && !feedback.element) {
                    val aiActivity = dispatcher.target as AiProcessActivity
                    AiProcessActivity.showShareGuide(aiActivity, aiActivity.binding.ivShare)
                }
            }
        }
    }
}
