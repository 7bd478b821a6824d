/*
 * Routes several Android callbacks through one class: the integer type picks a branch, and each
 * branch casts target to the object that branch expects, so a mismatched pair throws
 * ClassCastException. Billing acknowledgements only write a log entry. Activity results update
 * reward dialogs, post an AI image event, delete a media file, or reset the template editor's
 * project. Window insets push a top view below the status bar and pad the root above the
 * navigation bar. A consent update emits an event and may log whether a consent form is available.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.synerix.android.lib.log.AppLogger
import com.synerix.android.mvmaker.base.BillingStatus
import com.synerix.android.media.editorbase.meishe.EditProjectHolder
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController
import com.synerix.android.mvmaker.mveditor.ui.vip.VipFeatureChecker
import playback.TimelineSeeker
import com.synerix.android.mvmaker.mveditor.home.AiImage2ImageEvent
import com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter as RewardFeatureLauncher
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardResultTask
import com.synerix.android.mvmaker.mveditor.setting.SettingActivity
import com.synerix.android.mvmaker.mveditor.specialevent.AiLabExportParams
import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationFragment as SpecialEventFragment
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter as StorageAccessHelper
import com.synerix.android.mvmaker.mveditor.util.ConsentUtil
import com.synerix.android.purchase.billing.AcknowledgeResultLog as AcknowledgeFailureMessage
import com.synerix.android.purchase.billing.AcknowledgePurchaseLog as AcknowledgeSuccessMessage
import com.synerix.android.purchase.util.PurchaseLog as PurchaseLogger
import com.google.android.ump.ConsentInformation
import com.vidma.editor.R
import effect.ClipEffectHelper
import event.Event
import logging.LogConfig

/**
 * Shared callback object: [type] selects which of the implemented callbacks this instance
 * serves, and [target] is the object captured for it.
 */
class AcknowledgeCallback(@JvmField val target: Any?, @JvmField val type: Int) :
    OnApplyWindowInsetsListener,
    ActivityResultCallback<ActivityResult>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Target must be the Purchase that was acknowledged. Response code 0 is the billing library's
     * OK code, so only that code logs a success entry carrying the purchase; any other code logs a
     * failure entry built from the billing result.
     */
    fun onAcknowledgeResult(billingResult: BillingResult) {
        val purchase = target as Purchase
        if (billingResult.responseCode == 0) {
            PurchaseLogger.log(AcknowledgeSuccessMessage(purchase))
        } else {
            PurchaseLogger.log(AcknowledgeFailureMessage(m3.g_2.of(billingResult)))
        }
    }

    /**
     * Types not listed here, such as 0 or 2, fall to the template editor branch.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            3 -> {
                // rewardPosition: -2 means nothing to refresh, -1 means every item.
                val dialog = target as ExportProFeatureTrialDialog
                // Once the user is VIP, every row is redrawn whatever the result code, and
                // refreshFeatureState runs only when an adapter is attached.
                if (BillingStatus.isVip()) {
                    val adapter = dialog.binding.recyclerView.adapter
                    if (adapter != null) {
                        // Skips the range notification when the adapter holds no items.
                        if (adapter.itemCount > 0) {
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        }
                        ExportProFeatureTrialDialog.refreshFeatureState(dialog)
                    }
                    // Each branch resets to -2, so a later result refreshes nothing unless
                    // rewardPosition is set again before the next launch.
                    dialog.rewardPosition = -2
                } else if (result.resultCode == Activity.RESULT_OK) {
                    val position = dialog.rewardPosition
                    if (position != -2) {
                        if (position == -1) {
                            val adapter = dialog.binding.recyclerView.adapter
                            if (adapter != null && adapter.itemCount > 0) {
                                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                            }
                        } else {
                            // For example, rewardPosition 3 with RESULT_OK redraws only row 3,
                            // passing Unit as a payload so the adapter can bind that row
                            // partially.
                            dialog.binding.recyclerView.adapter?.notifyItemChanged(dialog.rewardPosition, Unit)
                        }
                    }
                    ExportProFeatureTrialDialog.refreshFeatureState(dialog)
                    dialog.rewardPosition = -2
                } else {
                    // Cancelled or other results leave the list unchanged.
                    dialog.rewardPosition = -2
                }
            }
            4 -> {
                val launcher = target as RewardFeatureLauncher
                // Only the watermark feature triggers the reward callback, and only when the
                // unlock check passes; otherwise the result is ignored.
                if (launcher.feature.id == "watermark" && BillingStatus.isUnlocked(true)) {
                    launcher.callback?.onRewarded()
                }
            }
            5 -> {
                val dialog = target as RewardProFeatureDialog
                if (BillingStatus.isVip()) {
                    dialog.callback?.onRewarded()
                    // dismissAllowingStateLoss lets the dialog close even if its state has already
                    // been saved.
                    dialog.dismissAllowingStateLoss()
                } else {
                    val resultCode = result.resultCode
                    if (resultCode == Activity.RESULT_OK) {
                        // RewardResultTask runs through launchWhenStarted, so it waits until the
                        // dialog's lifecycle reaches STARTED; result codes other than OK and
                        // CANCELED do nothing.
                        kotlinx.coroutines.f0_2.i(dialog).launchWhenStarted(RewardResultTask(dialog, null))
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // Shows the cancel icon so the user can leave the dialog after backing
                        // out.
                        dialog.binding.ivCancel.visibility = View.VISIBLE
                    }
                }
            }
            7 -> {
                val fragment = target as SpecialEventFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra becomes an empty string, and isBlank rejects it along with
                    // whitespace-only paths, so nothing is posted.
                    val imagePath = result.data?.getStringExtra("image_path") ?: ""
                    if (!imagePath.isBlank()) {
                        com.google.common.base.m_2.l0("ve_11_10_ai_lab_res_export", AiLabExportParams(fragment))
                        val event = AiImage2ImageEvent(imagePath, fragment.entrance, true)
                        fragment.getViewModel().postEvent(event)
                    }
                }
            }
            8 -> {
                val helper = target as StorageAccessHelper
                if (result.resultCode == Activity.RESULT_OK) {
                    // The original media file is deleted only on RESULT_OK; any other result keeps
                    // it.
                    StorageAccessHelper.deleteOriginMediaFile(helper)
                }
            }
            else -> {
                val controller = target as TemplateEditViewController
                // The project cleanup runs for every result code when a project is held:
                // pendingReplace is cleared, VIP features on the timeline are checked again, and
                // the timeline is seeked.
                val project = EditProjectHolder.project
                if (project != null) {
                    project.pendingReplace = null
                    VipFeatureChecker.check(project.timeline)
                    TimelineSeeker.seek(-1L, project.timeline, 0)
                }
                // After a cancel, the cleanup above still runs first, and then the editor activity
                // finishes.
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    controller.activity.finish()
                }
            }
        }
    }

    /**
     * Every branch reads statusBars and navigationBars insets separately. Margins and padding are
     * set from the inset values, not added to them, so repeated dispatches do not stack.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            0 -> {
                val activity = target as IapCompatActivity
                val tvRestore = activity.binding.tvRestore
                val params = tvRestore.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // For example, if dp_16 resolves to 48 px and the status bar inset is 63 px, the
                // restore text gets a 111 px top margin.
                params.topMargin = activity.resources.getDimensionPixelSize(R.dimen.dp_16) + statusBarTop
                tvRestore.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
            2 -> {
                val activity = target as SubscriptionPlanActivity
                val toolbar = activity.binding.toolbar
                val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                // The toolbar sits directly under the status bar with no extra offset.
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                toolbar.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
            else -> {
                val activity = target as SettingActivity
                val ivBack = activity.binding.ivBack
                val params = ivBack.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // The back icon gets 8 dp of spacing, converted to pixels, on top of the status
                // bar height.
                params.topMargin = ClipEffectHelper.dpToPx(8.0f) + statusBarTop
                ivBack.layoutParams = params
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                activity.binding.root.setPadding(0, 0, 0, navigationBarBottom)
                activity.binding.root.requestLayout()
            }
        }
        // Returning CONSUMED stops the insets from reaching child views, so the children do not
        // apply them a second time.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Target must be the ConsentInformation that was updated. Event(true) is emitted before any
     * logging, so observers are notified even when logging is off. The availability message is
     * built only when level 4 is enabled, and it is written only if loggingEnabled is also true.
     */
    override fun onConsentInfoUpdateSuccess() {
        val consentInformation = target as ConsentInformation
        ConsentUtil.consentUpdated.emit(Event(true))
        if (LogConfig.isLevelEnabled(4)) {
            val message = com.mbridge.msdk.dycreator.baseview.a_2.m(
                "requestConsentInfoUpdate success available: ",
                consentInformation.isConsentFormAvailable,
                "TermUtil"
            )
            if (LogConfig.loggingEnabled) {
                AppLogger.info("TermUtil", message)
            }
        }
    }
}
