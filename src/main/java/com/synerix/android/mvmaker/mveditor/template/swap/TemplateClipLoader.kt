/*
 * Loads a template file on the IO dispatcher and builds two lists. The clips list holds every
 * non-fixed, non-placeholder picture-in-picture and main-track clip, sorted by scope. The
 * outputClips list holds one new slot per distinct clip; clips cut from the same merged video
 * share one slot whose range spans their combined trims, and each source clip's mapIndex points at
 * its slot. A null or blank path leaves both lists untouched; otherwise both are cleared and
 * rebuilt.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.synerix.android.mvmaker.mveditor.template.TemplateVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

class TemplateClipLoader {
    /**
     * Source clips, mutated in place: isMergedClip and mapIndex are written onto them.
     */
    val clips: MutableList<MediaInfo> = ArrayList()
    /**
     * Each entry is a fresh MediaInfo with mediaType 0 and mapIndex equal to its position.
     */
    val outputClips: MutableList<MediaInfo> = ArrayList()

    suspend fun loadClips(str: String?) {
        if (str != null && str.isNotBlank()) {
            clips.clear()
            outputClips.clear()
            // If loading yields null, both lists stay empty after the clear above.
            val templateBean = withContext(Dispatchers.IO) {
                TemplateImportUtil.loadTemplate(str)
            }
            val videoList = mutableListOf<TemplateVideo>()
            // Collects merged videos, at most one per distinct path.
            templateBean?.videos?.forEach { templateVideo ->
                if (templateVideo.isMergedClip) {
                    val existMergeVideo = videoList.isNotEmpty() && videoList.any {
                        it.path == templateVideo.path
                    }
                    if (!existMergeVideo) {
                        videoList.add(templateVideo)
                    }
                }
            }
            templateBean?.data?.pipClipInfoList?.forEach { mediaInfo ->
                if (!mediaInfo.fixed && !mediaInfo.placeholder) {
                    // A clip counts as merged when any merged video's path contains its local
                    // path; this is a substring test, not equality.
                    mediaInfo.isMergedClip = videoList.isNotEmpty() && videoList.any {
                        it.path.contains(mediaInfo.localPath)
                    }
                    clips.add(mediaInfo)
                }
            }
            templateBean?.data?.videoClipInfoList?.forEach { mediaInfo ->
                if (!mediaInfo.fixed && !mediaInfo.placeholder) {
                    mediaInfo.isMergedClip = videoList.isNotEmpty() && videoList.any {
                        it.path.contains(mediaInfo.localPath)
                    }
                    clips.add(mediaInfo)
                }
            }
            // Sorting happens before slots are numbered, so slot order follows the scope order.
            clips.sortWith(TemplateImportUtil.compareByScope)
            val list = mutableListOf<MediaInfo>()
            // Keeps only the first merged clip for each local path; non-merged clips all pass even
            // when paths repeat.
            clips.forEach { mediaInfo ->
                if (!(mediaInfo.isMergedClip && list.isNotEmpty() && list.any {
                        it.localPath == mediaInfo.localPath
                    })) {
                    list.add(mediaInfo)
                }
            }
            list.forEachIndexed { index, mediaInfo ->
                val newMediaInfo = MediaInfo().apply {
                    mediaType = 0
                    mapIndex = index
                }
                if (mediaInfo.isMergedClip) {
                    // For example, clips from one file trimmed 2000 to 5000 ms and 4000 to 9000 ms
                    // give trimInMs 2000 and fixedDurationMs 7000.
                    var fixedDurationMs = 0L
                    var offset = mediaInfo.trimInMs
                    var trimOut = mediaInfo.trimOutMs
                    // Every clip with this local path, including the one being handled, gets this
                    // slot index.
                    clips.filter {
                        it.localPath == mediaInfo.localPath
                    }.forEach {
                        it.mapIndex = index
                        offset = min(offset, it.trimInMs)
                        trimOut = max(trimOut, it.trimOutMs)
                    }
                    fixedDurationMs = trimOut - offset
                    newMediaInfo.fixedDurationMs = fixedDurationMs
                    newMediaInfo.isMergedClip = true
                    newMediaInfo.trimInMs = offset
                } else {
                    // A non-merged clip keeps its own slot, sized to its original visible
                    // duration.
                    mediaInfo.mapIndex = index
                    newMediaInfo.fixedDurationMs = mediaInfo.originalVisibleDurationMs
                }
                outputClips.add(newMediaInfo)
            }
        }
    }
}
