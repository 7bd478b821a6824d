/*
 * Applies a template to the edit screen from the activity's lifecycle scope. It stores template
 * facts on the activity intent, shows one of two export views, loads the template's clips by id
 * and matches pending captions to them. It then replaces the current project's lists and marks the
 * detail applied once the matting wait returns.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.template.TemplateCollection
import app.template.TemplateDetail
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.template.swap.TemplateClipLoader
import com.synerix.android.mvmaker.mveditor.util.AdPolicy

class ApplyTemplateCoroutine(private val collection: TemplateCollection?, private val detail: TemplateDetail, private val controller: TemplateEditViewController, private val detailHandler: TemplateDetailHandler) {

    companion object {
        /** Runs the application of [detail] in the edit screen's lifecycle scope. */
        @JvmStatic
        fun launchIn(controller: TemplateEditViewController, collection: TemplateCollection?, detail: TemplateDetail, detailHandler: TemplateDetailHandler) {
            controller.activity.lifecycleScope.launch {
                ApplyTemplateCoroutine(collection, detail, controller, detailHandler).run()
            }
        }
    }

    suspend fun run() {
        val categoryName = collection?.categoryName
        // With no collection both parts interpolate as null, giving "null_null".
        val statId = "${categoryName}_${collection?.localTitle}"
        val isVip = AdPolicy.isAdAllowedForType(detail.vip, detail.vipCountryGroup)
        // ExportIntentLauncher reads these extras back when it opens the export screen.
        controller.activity.intent?.let { intent ->
            intent.putExtra("template_id", detail.id)
            intent.putExtra("is_vip_template", isVip)
            intent.putExtra("template_type", categoryName)
            intent.putExtra("template_stat_id", statId)
        }
        controller.exportHelper = collection
        val binding = controller.binding
        // Exactly one export view shows, chosen by isVip.
        binding.tvExport.visibility = if (!isVip) View.VISIBLE else View.GONE
        binding.tvProExport.visibility = if (isVip) View.VISIBLE else View.GONE
        val loader = TemplateClipLoader().apply {
            loadClips(detail.id)
        }
        val pending = controller.pendingCaptions
        val list = ArrayList(pending)
        // A pending item fits if it is an image or lasts at least the clip's fixed duration. Each
        // item is used once per pass, and the list refills when no item left fits. Example: A
        // (2000 ms video) and B (image) against 3000, 1000 and 3000 ms give B, then A, then B
        // again after a refill.
        for (index in loader.outputClips.indices) {
            val templateClip = loader.outputClips[index]
            val matchedClip = list.firstOrNull { it.isImage || it.durationMs >= templateClip.fixedDurationMs } ?: run {
                list.clear()
                list.addAll(pending)
                list.firstOrNull { it.isImage || it.durationMs >= templateClip.fixedDurationMs }
            } ?: break
            list.remove(matchedClip)
            matchedClip.fixedDurationMs = templateClip.fixedDurationMs
            matchedClip.isMergedClip = templateClip.isMergedClip
            matchedClip.trimInMs = templateClip.trimInMs
            matchedClip.mapIndex = templateClip.mapIndex
            loader.clips.filter { clip -> clip.mapIndex == index }.forEach { clip ->
                val uuid = clip.uuid
                // Saving and restoring the uuid around deepCopy keeps each filtered clip's own
                // uuid.
                matchedClip.deepCopy(clip)
                clip.uuid = uuid
            }
        }
        StreamingProjectManager.currentProject?.let {
            it.keyframeList.clear()
            it.keyframeList.addAll(loader.clips)
        }
        StreamingProjectManager.currentProject?.let {
            it.pendingList.clear()
            it.pendingList.addAll(it.audioClips)
        }
        // detailApplied and loadingState are set only after this call returns.
        controller.showMattingLoadingAndWait()
        controller.templateViewModel.loadingState.value = true
        detailHandler.detailApplied = true
    }
}
