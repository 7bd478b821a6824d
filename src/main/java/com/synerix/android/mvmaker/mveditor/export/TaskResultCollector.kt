/*
 * Routes each value from an export or download flow to the object that owns it. One class serves
 * as four collectors, and kind picks which. For kind 0, emit casts the value to an export result.
 * A result that passes the success check runs the full success path: it may consume matching
 * one-time purchases, marks the layout as saved, counts the export, can show the rating dialog,
 * consumes the rewards the project used and may launch promotion tasks. A progress result updates
 * the text and bar, and the failure singleton switches to the failure layout and tips. Kinds 1 to
 * 3 go to handleDownload, which reacts to download states for the AI process screen, a material
 * file or the template preview. owner, scope and payload are set once in the constructor and only
 * read afterwards.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.Gravity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.Purchase
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.download.DownloadCall
import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadProgress
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.home.ai.AiProcessActivity
import com.synerix.android.mvmaker.mveditor.home.ai.DownloadAiImageErrorLog
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import com.synerix.android.mvmaker.mveditor.iap.promotion.PromotionSkuHelper
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.material.DoLoadMaterialErrorMessage
import com.synerix.android.mvmaker.mveditor.rating.RatingDialogHelper
import com.synerix.android.mvmaker.mveditor.rating.RatingPageValue
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadFailEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadProgressEvent
import com.synerix.android.mvmaker.mveditor.template.preview.DownloadSuccessEvent
import com.synerix.android.mvmaker.mveditor.template.preview.PreviewLogMessages
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewViewModel
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.synerix.android.purchase.ConsumePurchasesAction
import com.synerix.android.purchase.PendingQuery
import com.synerix.android.purchase.PurchaseAgent
import com.synerix.android.purchase.data.EntitlementsBean
import com.vidma.editor.R
import app.result.Failed as ExportFailed
import app.result.Loading as ExportProgress
import app.result.Result as ExportResult
import app.databinding.ExportResultBinding
import logging.Logger
import state.ErrorState
import units.UnitValue
import app.util.CommonUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose work depends on [kind]: 0 handles export results, 1 to 3 handle
 * download states.
 */
class TaskResultCollector : FlowCollector<Any?> {

    /**
     * The types of owner, scope and payload depend on kind. For 0 they are CompileProjectFragment,
     * ExportAdapter and ExportResultBinding. For 1 they are AiProcessActivity, a String
     * key and the target File. For 2 they are BaseMaterial, the downstream FlowCollector and the
     * downloaded File. For 3 they are the event sink, the template File and
     * TemplatePreviewViewModel. A mismatched value throws ClassCastException.
     */
    val kind: Int
    /**
     * Read-only like the other two references; each branch casts it to the type its kind expects.
     */
    val owner: Any?
    val scope: Any?
    val payload: Any?

    constructor(kind: Int, owner: Any?, scope: Any?, payload: Any?) {
        // The constructor only stores the four values and casts nothing, so a value of the wrong
        // type only shows up as an exception when emit or handleDownload reads it.
        this.kind = kind
        this.owner = owner
        this.scope = scope
        this.payload = payload
    }

    /**
     * Dispatches on kind, not on the runtime type of value: kind 0 is handled inline, and kinds 1
     * to 3 are cast to DownloadState and delegated. The when has no else branch, so a kind outside
     * 0 to 3 silently drops the value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val r = value as ExportResult
                (owner as CompileProjectFragment).exportTask = r
                // Only results that pass this check take the success path. Otherwise the result is
                // tested as progress, then as the failure singleton, and any other result only
                // updates exportTask on the line above.
                if (kotlinx.coroutines.f0_2.m(r)) {
                    val vm = (owner as CompileProjectFragment).getExportViewModel()
                    if (Logger.isLoggable(4)) {
                        Log.i("ExportViewModel", "checkConsumeExportEntitlement")
                        if (Logger.fileLogEnabled) {
                            LogHelper.info("ExportViewModel", "checkConsumeExportEntitlement")
                        }
                    }
                    // The loop does not stop early, but a single unwatched reward item is enough
                    // to set the flag.
                    var hasNotWatchReward = false
                    for (item in CommonUtils.getRewardItems(coil.request.p_2.c(), false)) {
                        if (!item.isWatched()) {
                            hasNotWatchReward = true
                        }
                    }
                    // Consumption runs only for a non-premium user who has a one-time export and
                    // either has an unwatched reward item or has no unlocked reward while
                    // watermarkVisible reads exactly false. A null value fails that last
                    // comparison. Example: non-premium, one-time export, all items watched, no
                    // reward unlocked, watermark false gives consume.
                    if (!AppSettings.isPremium() && AppSettings.hasOneTimeExport() &&
                        (hasNotWatchReward || (!RewardPrefs.hasRewardUnlocked(false) && vm.watermarkVisible.d() == false))
                    ) {
                        val sku = ArrayList<Purchase>()
                        // A null list leaves sku empty, which leads to the refresh branch below
                        // instead of consumption.
                        val purchases = PurchaseAgent.purchaseList.d() as ArrayList<Purchase>?
                        if (purchases != null) {
                            for (p: Purchase in purchases) {
                                // Matching uses contains, so any purchase whose b() value includes
                                // this identifier is selected.
                                if (p.b().contains("export_1_time_editor_app_vip")) {
                                    sku.add(p)
                                }
                                // Logged for every purchase checked, not only for the ones that
                                // matched.
                                if (Logger.isLoggable(4)) {
                                    val msg = "sku:${p.b()}"
                                    Log.i("ExportViewModel", msg)
                                    if (Logger.fileLogEnabled) {
                                        LogHelper.info("ExportViewModel", msg)
                                    }
                                }
                            }
                        }
                        if (sku.isNotEmpty()) {
                            Log.e("PurchaseAgent::", "consumePurchase")
                            val billing = PurchaseAgent.billingManager
                            // When a billing manager exists, the matched purchases go straight to
                            // consumePurchases with the shared ConsumePurchaseCallback.INSTANCE.
                            if (billing != null) {
                                billing.consumePurchases(sku, ConsumePurchaseCallback.INSTANCE)
                            } else {
                                // Billing is not connected yet, so the consumption is queued
                                PurchaseAgent.pendingQueries.add(
                                    PendingQuery("consume_purchases", ConsumePurchasesAction(sku))
                                )
                            }
                        } else {
                            // With nothing matched, the purchase repository is refreshed instead
                            // of consuming anything.
                            PurchaseAgent.getPurchaseRepository().refresh()
                        }
                        // Logged for both outcomes. An empty match logs "consumePurchase sku:[]".
                        if (Logger.isLoggable(4)) {
                            val msg = "consumePurchase sku:${sku.map { it.b() }}"
                            Log.i("ExportViewModel", msg)
                            if (Logger.fileLogEnabled) {
                                LogHelper.info("ExportViewModel", msg)
                            }
                        }
                    } else {
                        // "pass" marks the case where the entitlement conditions did not call for
                        // consumption.
                        if (Logger.isLoggable(4)) {
                            Log.i("ExportViewModel", "pass")
                            if (Logger.fileLogEnabled) {
                                LogHelper.info("ExportViewModel", "pass")
                            }
                        }
                    }

                    // The success UI work starts here whether or not consumption happened; scope
                    // and payload are cast only on this path.
                    val d2 = scope as ExportAdapter
                    val f = payload as ExportResultBinding
                    // Tracked before the project check, so it runs even when there is no current
                    // project.
                    VipStatTracker.trackExportSuccess()
                    // Without a current project, the rest of the success handling is skipped: no
                    // layout change, no count and no rewards.
                    val project = StreamingProjectManager.currentProject
                    if (project != null) {
                        // When the result has no path, the status text, tips and bar stay
                        // unchanged, but the completion block below still runs.
                        val path = kotlinx.coroutines.f0_2.g(r) as String?
                        if (path != null) {
                            val j1 = d2.fragment
                            // Only the first path is kept: an exportPath that is already non-blank
                            // is never overwritten.
                            if (j1.getExportViewModel().exportPath.isNullOrBlank()) {
                                if (Logger.isLoggable(2)) {
                                    val msg = "successful : $path"
                                    Log.v("compile::projectFragment", msg)
                                    if (Logger.fileLogEnabled) {
                                        LogHelper.verbose("compile::projectFragment", msg)
                                    }
                                }
                                j1.getExportViewModel().exportPath = path
                            }
                            // The hint is cleared so the centered saved message is the only text
                            // shown.
                            f.tvExportStatus.run {
                                hint = null
                                text = j1.getString(R.string.vidma_video_saved)
                                gravity = Gravity.CENTER
                            }
                            // The tips become wrap-content with 24 dp start and end margins and
                            // start alignment before the saved style is applied.
                            f.tips.run {
                                val p = layoutParams as ViewGroup.MarginLayoutParams
                                p.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                p.marginStart = UnitValue.dpToPx(24.0F)
                                p.marginEnd = UnitValue.dpToPx(24.0F)
                                layoutParams = p
                                gravity = Gravity.START
                            }
                            ExportViewUtils.applySavedStyle(f.tips)
                            // Forced to 100 regardless of the last progress value reported.
                            f.squareBar.setProgress(100.0)
                        }
                        d2.fragment.run {
                            getExportViewModel().exportCompleted.i(true)
                            // Prefers the value read from displayPath and falls back to exportPath
                            // when that value is null.
                            f.tvExportPath.setAdaptiveText(
                                getExportViewModel().displayPath.d() as String? ?: getExportViewModel().exportPath
                            )
                            // Resets the top margin to 0, undoing the 12 dp margin the progress
                            // branch adds.
                            f.squareBar.run {
                                val p = layoutParams as ViewGroup.MarginLayoutParams
                                p.topMargin = 0
                                layoutParams = p
                            }
                            CompileProjectFragment.onExportEnd(this, true)

                            val r2_1 = getExportViewModel()
                            // Guards the counting, rating dialog, reward consumption and
                            // promotions so they run once per view model. Two success emissions
                            // raise create_video_times from 0 to 1, not 2.
                            if (!r2_1.ratingTriggered) {
                                r2_1.ratingTriggered = true
                                if (Logger.isLoggable(4)) {
                                    Log.i("compile::projectFragment", "trigger rating dialog")
                                    if (Logger.fileLogEnabled) {
                                        LogHelper.info("compile::projectFragment", "trigger rating dialog")
                                    }
                                }
                                // Reads the stored count with default 0 and writes back one more.
                                AppPrefs.putInt(
                                    "create_video_times",
                                    AppPrefs.getInt("create_video_times", 0) + 1
                                )
                                // Alternate entry reports EXPORT_ALT and the normal entry reports
                                // EXPORT to the rating helper.
                                val pageType =
                                    if (isAltEntry) RatingPageValue.EXPORT_ALT else RatingPageValue.EXPORT
                                // Holds the boolean returned by showIfNeeded; when it is true, the
                                // non-VIP task and the monthly promotion below are skipped.
                                val editPage =
                                    RatingDialogHelper.showIfNeeded(
                                        requireActivity(),
                                        pageType,
                                        CallbackDispatcher(this, 0)
                                    )
                                getExportViewModel().watermarkVisible.l(!WatermarkHelper.isWatermarkRemoved())
                                // GIF exports consume the "gif" reward, plus "watermark" when one
                                // is unlocked. They skip the feature scan below even for
                                // non-premium users.
                                if (exportParam.exportGif) {
                                    RewardPrefs.consumeReward("gif")
                                    val shouldShowWatermarkAd = RewardPrefs.hasRewardUnlocked(true)
                                    if (shouldShowWatermarkAd) {
                                        RewardPrefs.consumeReward(
                                            "watermark"
                                        )
                                    }
                                } else {
                                    // Premium users consume no rewards for a video export.
                                    if (!AppSettings.isPremium()) {
                                        val unDoWatermarkAd =
                                            RewardPrefs.hasRewardUnlocked(true)
                                        if (unDoWatermarkAd) {
                                            RewardPrefs.consumeReward("watermark")
                                        }
                                        // Collect the reward features used by the exported project
                                        val ce = LinkedHashSet<String>()
                                        // The LinkedHashSet keeps each feature key once, in
                                        // first-seen order, so a feature used by many clips is
                                        // consumed a single time.
                                        val adjust = RewardParam("adjust")
                                        val reverse =
                                            RewardParam("reverse")
                                        val freeze = RewardParam("freeze")
                                        val extract =
                                            RewardParam("extract")
                                        val chroma = RewardParam("chroma")
                                        val keyframe =
                                            RewardParam("keyframe")
                                        val adjustId = adjust.featureKey
                                        val reverseId = reverse.featureKey
                                        val chromaId = chroma.featureKey
                                        val keyframeId = keyframe.featureKey
                                        // Main clips can add all five keys. An enabled VFX filter
                                        // adds the adjust key, a sticker file adds the reverse
                                        // key, and a freeze frame, chroma or any keyframe adds its
                                        // own key. Example: clip A has chroma and keyframes, clip
                                        // B has keyframes only, so the set is [chroma, keyframe].
                                        for (info in project.videoClips) {
                                            if (CommonUtils.hasEnabledVfx(info.filterData)) ce.add(
                                                adjustId
                                            )
                                            if (CommonUtils.isStickerFile(info)) ce.add(reverseId)
                                            if (info.isFreezeFrame()) ce.add(freeze.featureKey)
                                            if (info.hasChroma()) ce.add(
                                                chromaId
                                            )
                                            if (!info.keyframeList.isEmpty()) ce.add(
                                                keyframeId
                                            )
                                        }
                                        // Captions can only contribute the keyframe key.
                                        for (info in project.captionList) {
                                            if (!info.keyframeList
                                                    .isEmpty()
                                            ) ce.add(keyframeId)
                                        }
                                        // Picture-in-picture clips are checked like main clips
                                        // except that there is no freeze-frame test.
                                        for (info in project.pipClips) {
                                            if (CommonUtils.hasEnabledVfx(info.filterData)) ce.add(
                                                adjustId
                                            )
                                            if (CommonUtils.isStickerFile(info)) ce.add(reverseId)
                                            if (info.hasChroma()) ce.add(chromaId)
                                            if (!info.keyframeList.isEmpty()) ce.add(
                                                keyframeId
                                            )
                                        }
                                        // Audio clips add the keyframe key, and add the extract
                                        // key only when the audio is both extracted and valid.
                                        for (info in project.audioClips) {
                                            if (!info.keyframeList
                                                    .isEmpty()
                                            ) ce.add(keyframeId)
                                            val audio = info.audioInfo
                                            if (audio.isExtractedAudio() && audio.isValid()) ce.add(extract.featureKey)
                                        }
                                        // One consumeReward call per distinct key collected.
                                        for (id in ce) {
                                            RewardPrefs.consumeReward(id)
                                        }
                                    }
                                }
                                if (!editPage) {
                                    if (!AppSettings.isPremium()) {
                                        // Non-premium users get NonVipExportTask through
                                        // launchWhenStarted, so it waits for the started lifecycle
                                        // state.
                                        kotlinx.coroutines.f0_2.i(this).launchWhenStarted(NonVipExportTask(this, null))
                                    }
                                    // Read once so the branch and counter choice below use the
                                    // same value.
                                    val altEntry = isAltEntry
                                    if (AppSettings.isPremium()) {
                                        // Only the first valid entitlement is checked, and only
                                        // the monthly identifier leads to a promotion.
                                        val bean = (PurchaseAgent.getEntitlementState().entitlements as Iterable<EntitlementsBean>)
                                            .firstOrNull { it.isValid() }
                                        if (bean?.getProduct_identifier() == "monthly_editor_app_vip") {
                                            if (altEntry) {
                                                // Alternate and normal entries keep separate
                                                // counters. A promotion launches when a counter
                                                // reaches 1 or 3, so exports 1, 2, 3, 4 launch at 1
                                                // and 3 only, and the counter keeps rising with no
                                                // further launches.
                                                PromotionSkuHelper.altExportCount++
                                                if (PromotionSkuHelper.altExportCount == 1 || PromotionSkuHelper.altExportCount == 3) {
                                                    kotlinx.coroutines.f0_2.i(this).launchWhenStarted(MonthlyPromotionTask(this, null))
                                                }
                                            } else {
                                                PromotionSkuHelper.exportCount++
                                                if (PromotionSkuHelper.exportCount == 1 || PromotionSkuHelper.exportCount == 3) {
                                                    kotlinx.coroutines.f0_2.i(this).launchWhenStarted(MonthlyPromotionTask(this, null))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Logged on every success that has a project, even when the rating was
                            // already triggered.
                            if (Logger.isLoggable(4)) {
                                val msg = "count rating"
                                Log.i("compile::projectFragment", msg)
                                if (Logger.fileLogEnabled) {
                                    LogHelper.info("compile::projectFragment", msg)
                                }
                            }
                        }
                    }
                } else if (r is ExportProgress) {
                    val progress = r.progress
                    val c = owner as CompileProjectFragment
                    // Repeated equal progress values are skipped, so the UI only changes when
                    // progress moves.
                    if (progress != c.lastProgress) {
                        // Below 1 no estimate is made and "..." is shown. Progress 0 gives "...",
                        // while 5 shows the formatted estimate.
                        if (progress >= 1) {
                            val v2 = CompileProjectFragment.estimateRemainingTime(c, progress)
                            (payload as ExportResultBinding).tvTimeRemain.text = TimeFormatUtils.formatDuration(v2)
                        } else {
                            (payload as ExportResultBinding).tvTimeRemain.text = "..."
                        }
                        c.run {
                            // Stored first, so the next emission compares against this value.
                            lastProgress = r.progress

                            (payload as ExportResultBinding).tvExportStatus.text =
                                resources.getString(R.string.exporting, r.progress)
                            val squareBar = (payload as ExportResultBinding).squareBar
                            // The 12 dp top margin is added only while the margin is still 0, so
                            // later progress updates do not reassign the layout params.
                            if (squareBar.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin == 0 else true }) {
                                squareBar.run {
                                    val p = layoutParams as ViewGroup.MarginLayoutParams
                                    p.topMargin = UnitValue.dpToPx(12.0F)
                                    layoutParams = p
                                }
                            }

                            (payload as ExportResultBinding).squareBar.setProgress(r.progress.toDouble())
                        }
                    }
                } else if (r == ExportFailed.INSTANCE) {
                    // Failure is matched by equality with the ExportFailed singleton, not by type.
                    val d1 = scope as ExportAdapter
                    val f = payload as ExportResultBinding
                    if (Logger.isLoggable(2)) {
                        Log.v("compile::projectFragment", "Failed")
                        if (Logger.fileLogEnabled) {
                            LogHelper.verbose("compile::projectFragment", "Failed")
                        }
                    }
                    // Without a current project, the failure is only logged.
                    val project = StreamingProjectManager.currentProject
                    if (project != null) {
                        f.tvExportStatus.run {
                            hint = null
                            text = d1.fragment.getString(R.string.vidma_export_failed)
                            gravity = Gravity.CENTER
                        }
                        // The remaining-time row and path are hidden, since neither applies to a
                        // failed export.
                        f.llTimeRemain.visibility = View.GONE
                        f.tvExportPath.visibility = View.GONE
                        // Resets the margin the progress branch may have added.
                        f.squareBar.run {
                            val p = layoutParams as ViewGroup.MarginLayoutParams
                            p.topMargin = 0
                            layoutParams = p
                        }
                        CompileProjectFragment.onExportEnd(d1.fragment, false)
                        val j = d1.fragment
                        // The export limit takes precedence. Otherwise the unexpected-failure tip
                        // appears only when failCount exceeds 2: a count of 2 shows nothing, and 3
                        // shows the dialog.
                        if (j.exportLimited) {
                            j.showTipsDialog(
                                j.getString(R.string.export_limit_tips),
                                ExportLimitTipsAction(project, f, d1.fragment)
                            )
                        } else if (project.getExportStats().failCount > 2) {
                            d1.fragment.showTipsDialog(
                                d1.fragment.getString(R.string.export_unexpected_tips),
                                UnexpectedTipsAction(d1.fragment)
                            )
                        }
                    }
                }
            }

            // Kinds 1 to 3 delegate the same way; handleDownload dispatches on kind a second time.
            1 -> return handleDownload(value as DownloadState)
            2 -> return handleDownload(value as DownloadState)
            3 -> return handleDownload(value as DownloadState)

        }

    }


    /**
     * emit only calls this for kinds 1 to 3. Kind 1 and kind 2 have their own branches, and the
     * else branch serves kind 3.
     */
    suspend fun handleDownload(h: DownloadState) {

        when (kind) {
            1 -> {
                // For the AI screen, a successful download is saved into the target file, and any
                // exception from the save is captured by runCatching instead of propagating.
                if (h is DownloadSuccess) {
                    if (Logger.isLoggable(3)) {
                        val msg = "download success"
                        Log.d("AiApiAgent::Process", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.debug("AiApiAgent::Process", msg)
                        }
                    }
                    val activity = owner as AiProcessActivity
                    val key = scope as String
                    val target = payload as File
                    val result = runCatching {
                        AiProcessActivity.saveDownloadedResult(activity, key, h.output, target)
                    }
                    val f1 = payload as File

                    // On failure, the error is logged, the target file is deleted and processState
                    // receives "move file error". A successful save does nothing more here.
                    result.exceptionOrNull()?.let { e ->
                        Logger.logError("AiApiAgent::Process", DownloadAiImageErrorLog(e))
                        f1.delete()
                        (owner as AiProcessActivity).processState.i(ErrorState("move file error"))
                    }
                } else if (h is DownloadError) {
                    // A download error reports "download error" to the process state, with no file
                    // cleanup.
                    if (Logger.isLoggable(3)) {
                        val msg = "download failed"
                        Log.d("AiApiAgent::Process", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.debug("AiApiAgent::Process", msg)
                        }
                    }
                    (owner as AiProcessActivity).processState.i(ErrorState("download error"))
                } else if (h is DownloadProgress) {
                    // Progress is only logged; the AI screen gets no update from it.
                    if (Logger.isLoggable(3)) {
                        val msg = "download progress: ${h.progress}"
                        Log.d("AiApiAgent::Process", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.debug("AiApiAgent::Process", msg)
                        }
                    }
                } else {
                    // Any other state is only logged.
                    if (Logger.isLoggable(3)) {
                        val msg = "other download result: $h"
                        Log.d("AiApiAgent::Process", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.debug("AiApiAgent::Process", msg)
                        }
                    }
                }
            }

            2 -> {
                // Every material state is logged, handled and then forwarded to the downstream
                // collector at the end, including states the inner when ignores.
                if (Logger.isLoggable(3)) {
                    val msg = "download result: $h"
                    Log.d("MediaMaterial", msg)
                    if (Logger.fileLogEnabled) {
                        LogHelper.debug("MediaMaterial", msg)
                    }
                }
                when (h) {
                    is DownloadCall -> {
                        // Stores h.call on the material; the success and error branches clear it
                        // with null.
                        BaseMaterial.setDownloadCall(owner as BaseMaterial, h.call)
                    }

                    is DownloadSuccess -> {
                        val material = owner as BaseMaterial
                        val downloaded = payload as File
                        val result = runCatching {
                            // The stored call is cleared first, inside runCatching, so a later
                            // exception still leaves it cleared.
                            BaseMaterial.setDownloadCall(material, null)
                            // The target path is the download directory plus getFileName(); mkdirs
                            // creates the directory if it is missing.
                            val md5 = material.getFileName()
                            val loadPath = material.getDownloadDir()
                            File(loadPath).mkdirs()
                            val localPath = "$loadPath/$md5"
                            val target = File(localPath)
                            // An existing target is deleted and the copy also overwrites, so the
                            // new download always replaces the old file. The temporary download is
                            // deleted only after a successful copy.
                            if (target.exists()) {
                                target.delete()
                            }
                            downloaded.copyTo(target, overwrite = true)
                            downloaded.delete()

                            // The local path is set only after the copy and delete succeed. If any
                            // step throws, the path stays unset, the error is logged and the state
                            // is still forwarded.
                            BaseMaterial.setLocalPath(material, localPath)
                            if (Logger.isLoggable(3)) {
                                val msg = "download success, localPath : ${material.getLocalPath()}"
                                Log.d("MediaMaterial", msg)
                                if (Logger.fileLogEnabled) {
                                    LogHelper.debug("MediaMaterial", msg)
                                }
                            }
                        }
                        result.exceptionOrNull()?.let {
                            Logger.logError("MediaMaterial", DoLoadMaterialErrorMessage(it))
                        }
                    }

                    is DownloadError -> {
                        // An error only clears the stored call; nothing is cleaned up on disk
                        // here.
                        BaseMaterial.setDownloadCall(owner as BaseMaterial, null)
                    }

                    else -> {}
                }
                // The downstream collector receives the original state after local handling, so it
                // sees every state, including DownloadCall.
                return (scope as FlowCollector<DownloadState>).emit(h)
            }


            else -> {
                // For the template preview, success, error and progress are each posted twice:
                // once with the non-suspending tryEmit on the owner's shared flow, and once with
                // the suspending emit on the view model's eventFlow.
                when (h) {
                    is DownloadSuccess -> {
                        if (Logger.isLoggable(4)) {
                            val msg = "download success"
                            Log.i("home::SlideshowViewModel", msg)
                            if (Logger.fileLogEnabled) {
                                LogHelper.info("home::SlideshowViewModel", msg)
                            }
                        }
                        (owner as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(DownloadSuccessEvent((scope as File).absolutePath))
                        // Both events carry the absolute path of the template file held in scope.
                        return (payload as TemplatePreviewViewModel).eventFlow.emit(
                            DownloadSuccessEvent((scope as File).absolutePath)
                        )
                    }

                    is DownloadError -> {
                        // The fixed download-failed message is logged, and h.message is then
                        // passed to both event flows.
                        Logger.logError("home::SlideshowViewModel", PreviewLogMessages.downloadFailed)
                        (owner as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(DownloadFailEvent(h.message))
                        return (payload as TemplatePreviewViewModel).eventFlow.emit(DownloadFailEvent(h.message))
                    }

                    is DownloadProgress -> {
                        if (Logger.isLoggable(3)) {
                            val msg = "download progress: ${h.progress}"
                            Log.d("home::SlideshowViewModel", msg)
                            if (Logger.fileLogEnabled) {
                                LogHelper.debug("home::SlideshowViewModel", msg)
                            }
                        }
                        (owner as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(DownloadProgressEvent((h.progress * 100).toInt()))
                        // Progress is scaled to a whole percent by truncation: 0.456 becomes 45.
                        return (payload as TemplatePreviewViewModel).eventFlow.emit(
                            DownloadProgressEvent((h.progress * 100).toInt())
                        )
                    }

                    else -> {
                        // Other states are only logged, and neither flow receives an event.
                        if (Logger.isLoggable(3)) {
                            val msg = "download other state"
                            Log.d("home::SlideshowViewModel", msg)
                            if (Logger.fileLogEnabled) {
                                LogHelper.debug("home::SlideshowViewModel", msg)
                            }
                        }
                    }

                }


            }

        }
    }

}
