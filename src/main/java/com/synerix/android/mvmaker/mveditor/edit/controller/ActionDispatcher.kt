/*
 * Routes dialog and reward events to one of several owners, chosen by kind when the dispatcher is
 * built. Kind 0 shows the export watermark dialog on a CompileProjectFragment. Kind 1 forwards
 * reward events to a RewardManager's callback and records tracking, but in onConfirm and onDismiss
 * it instead switches a TransformController's preview layout. Other kinds act on a
 * TemplatePreviewFragment. Because target and extra are cast inside each callback, a kind paired
 * with the wrong objects fails with ClassCastException only when that callback fires.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.controller.module.transform.TransformController
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformContainer
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import com.synerix.android.mvmaker.mveditor.export.CompileProjectFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity
import com.synerix.android.mvmaker.mveditor.reward.LaunchRemoveAdActivityJob
import com.synerix.android.mvmaker.mveditor.reward.RewardCallback
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.template.preview.ProBadgeRefresh
import com.synerix.android.mvmaker.mveditor.template.preview.ProBadgeUpdate
import com.synerix.android.mvmaker.mveditor.template.preview.TemplateDetailLoader
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment
import com.vidma.editor.R
import app.databinding.ExportResultBinding
import app.databinding.PreviewPanelBinding
import app.databinding.VideoEditBinding
import editorhelpers.ClipEffectHelper
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.Dispatchers
import logging.LogUtils
import reporting.ErrorReporter
import util.TimelineUtils

/**
 * Shared dialog and reward callback; [kind] selects which types [target] and [extra] hold
 * and therefore what each callback acts on.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : DialogCallback, RewardCallback {

    /**
     * Only kind 1 reacts here. It notifies the manager's callback first, then starts
     * IapCompatActivity through m.iapLauncher.value, with extra as the entrance string.
     */
    override fun onShow() {
        when (kind) {
            1 -> {
                val m = target as RewardManager
                m.callback?.onShow()
                // show_basic_sku is true only when the reward key is exactly "watermark", and the
                // same key is also sent as type.
                m.iapLauncher.value.launch(
                    Intent(m.activity, IapCompatActivity::class.java)
                        .putExtra("show_basic_sku", "watermark" == m.rewardParam.key)
                        .putExtra("entrance", extra as String)
                        .putExtra("type", m.rewardParam.key)
                )
                ClipEffectHelper.trackShow(m.rewardParam)
            }
            else -> {}
        }
    }

    override fun onPurchased() {
        when (kind) {
            // For kind 0, onPurchased and onUnlocked cast [target] to CompileProjectFragment.
            0 -> CompileProjectFragment.showWatermarkDialog(
                target as CompileProjectFragment,
                extra as ExportResultBinding
            )
            1 -> {
                val m = target as RewardManager
                m.callback?.onPurchased()
                // Clearing the callback after forwarding means a later onDismiss2 on this manager
                // forwards nothing.
                m.callback = null
                ClipEffectHelper.trackObtainPurchased(m.rewardParam)
                val t = RewardPrefs.getPrefs()
                // With no prefs object, the purchase is neither counted nor able to trigger the
                // job below.
                if (t != null) {
                    // times is the count before this purchase, and the stored value becomes times
                    // + 1.
                    val times = t.getInt("rewarded_user_times", 0)
                    t.putInt("rewarded_user_times", times + 1)
                    // Testing the old count launches the job on the 1st, 4th, 7th purchase and so
                    // on. A stored 0 gives 0 % 3 == 0, stored 1 and 2 skip, and stored 3 launches
                    // again.
                    if (times % 3 == 0) {
                        f0_2.i(m.activity).launchWhenStarted(
                            LaunchRemoveAdActivityJob(m, extra as String, null)
                        )
                    }
                }
            }
            else -> {
                // Other kinds queue ProBadgeRefresh for the preview panel binding with
                // launchWhenStarted.
                val f = target as TemplatePreviewFragment
                f0_2.i(f).launchWhenStarted(ProBadgeRefresh(extra as PreviewPanelBinding, f, null))
            }
        }
    }

    override fun onConfirm() {
        when (kind) {
            1 -> {
                val c = target as TransformController
                // The transform panel's height becomes the bottom margin. If the container has no
                // view yet, TimelineUtils.dp(292f) is used instead.
                val panelHeight = (extra as TransformContainer).view?.height
                    ?: TimelineUtils.dp(292f)
                // Pin the preview to the parent bottom, above the transform panel
                c.binding.pvVideo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so the timeline anchor
                    // is cleared. If it stayed set, it would conflict with the parent anchor.
                    bottomToBottom = 0
                    bottomToTop = -1
                    bottomMargin = panelHeight
                }
                c.binding.apply {
                    // isInvisible keeps the views' layout space, so hiding them does not shift
                    // their neighbours.
                    lLHistory.isInvisible = true
                    ivFullPreview.isInvisible = true
                    drawRect.hide()
                }
                // Both flags stay true until onDismiss resets them.
                c.drawRectController.isTransforming = true
                c.viewModel.isTrimming = true
            }
            else -> {}
        }
    }

    override fun onDismiss() {
        when (kind) {
            1 -> {
                val c = target as TransformController
                // Restore the preview to sit above the timeline
                c.binding.pvVideo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Reverses each of onConfirm's three layout changes: the timeline anchor is
                    // restored, the parent anchor is unset and the margin is zeroed.
                    bottomToTop = R.id.clTimeline
                    bottomToBottom = -1
                    bottomMargin = 0
                }
                c.binding.apply {
                    lLHistory.isVisible = true
                    ivFullPreview.isVisible = true
                    drawRect.show()
                }
                c.drawRectController.isTransforming = false
                c.viewModel.isTrimming = false
            }
            else -> {}
        }
    }

    /**
     * Kind 0 behaves as in onPurchased. Kind 1 forwards to the callback and clears it, but unlike
     * onPurchased it skips tracking and the rewarded-times count.
     */
    override fun onUnlocked() {
        when (kind) {
            0 -> CompileProjectFragment.showWatermarkDialog(
                target as CompileProjectFragment,
                extra as ExportResultBinding
            )
            1 -> {
                val m = target as RewardManager
                m.callback?.onUnlocked()
                m.callback = null
            }
            else -> {
                // Queues ProBadgeUpdate rather than the ProBadgeRefresh used after a purchase.
                val f = target as TemplatePreviewFragment
                f0_2.i(f).launchWhenStarted(ProBadgeUpdate(extra as PreviewPanelBinding, f, null))
            }
        }
    }

    override fun onDismiss2() {
        when (kind) {
            // Kind 0 ignores this event.
            0 -> {}
            1 -> {
                val m = target as RewardManager
                // Unlike onPurchased and onUnlocked, this does not clear the callback. If one of
                // those already cleared it, nothing is forwarded, but trackDismiss2 still runs.
                m.callback?.onDismiss2()
                ClipEffectHelper.trackDismiss2(m.rewardParam)
            }
            else -> {
                // The player call on the next line runs before the template checks, so it happens
                // even when the method returns early.
                val f = target as TemplatePreviewFragment
                (f.player as com.google.android.exoplayer2.e_2).d()
                val t = f.currentTemplate
                // With no current template, the method only logs and stops.
                if (t == null) {
                    LogUtils.log("home::TemplatePreview") { "onWatchVideo->currentTemplate is null" }
                    return
                }
                val loaded = f.loadedTemplate
                // The template exists but is not loaded yet, so the preparing message goes to
                // j_2.C and the method returns. It is skipped if the fragment has no activity.
                if (loaded == null) {
                    f.activity?.let { app.shared.j_2.C(it, "template preparing...") }
                    return
                }
                // Only a loaded template reaches TemplateDetailLoader, which is launched through
                // ErrorReporter on Dispatchers.IO.
                ErrorReporter.launch(
                    f0_2.i(f),
                    Dispatchers.IO,
                    TemplateDetailLoader(loaded, f, null),
                    2
                )
            }
        }
    }

    override fun onLocked() {
        when (kind) {
            else -> {}
        }
    }
}
