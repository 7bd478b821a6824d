/*
 * Fills the template selection strip after the template's clips are loaded. Merged clips from one
 * source collapse into one slot, each clip is tagged with its slot index, and the album's
 * selection limit becomes the slot count. When restoring, current project clips replace the first
 * clip of each slot and the selected list is republished. A hint naming the slot count appears
 * only for more than one slot.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.view.View
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.template.TemplateImportUtil
import com.vidma.editor.R

 class RefreshSelectedClipsCoroutine(
    private val activity: MaterialTemplateSelectActivity)
     {

     suspend operator fun invoke() {
        // Runs before clipList is read below.
        MaterialTemplateSelectActivity.loadTemplateClips(activity)
        val rvSelectedList = activity.binding.rvSelectedList
        activity.mediaItemSelectAdapter.isTemplate = true
        // Merged clips sharing one source file are listed once
        val newClipList = mutableListOf<MediaInfo>()
        activity.clipList.forEach { m ->
            if (m.isMergedClip && newClipList.any { it.localPath == m.localPath }) {
                return@forEach
            }
            newClipList.add(m)
        }
        activity.albumViewModel.maxSelectCount = newClipList.size
        val adapter = rvSelectedList.adapter as? MediaItemSelectAdapter
        if (adapter != null) {
            newClipList.forEachIndexed { ci, c ->
                val item = MediaInfo()
                item.mediaType = 0
                item.mapIndex = ci
                if (c.isMergedClip) {
                    // Example: merged clips on one path trimmed 0–2000 ms and 3000–5000 ms give a
                    // slot of 5000 ms starting at 0.
                    var minTrimIn: Long = newClipList[ci].trimInMs
                    var maxTrimOut: Long = newClipList[ci].trimOutMs
                    activity.clipList.filter { it.localPath == c.localPath }.apply {
                        forEach {
                            // Every clip sharing the path gets this slot index, which the restore
                            // step reads.
                            it.mapIndex = ci
                            minTrimIn = minOf(minTrimIn, it.trimInMs)
                            maxTrimOut = maxOf(maxTrimOut, it.trimOutMs)
                        }
                        item.fixedDurationMs = maxTrimOut - minTrimIn
                        item.isMergedClip = true
                        item.trimInMs = minTrimIn
                    }
                } else {
                    // A clip that is not merged gets its own slot, with its visible duration as
                    // the fixed length.
                    c.mapIndex = ci
                    item.fixedDurationMs = c.originalVisibleDurationMs
                }
                adapter.items.add(item)
            }

            adapter.notifyItemRangeInserted(0, newClipList.size)
        }
        if (activity.intent.getBooleanExtra("is_restore_selected", false)) {
            StreamingProjectManager.currentProject?.let { p ->
                val clips = activity.clipList
                val templateClips = ArrayList<MediaInfo>(clips.size)
                // Sticker-board and fixed picture-in-picture clips are left out, as are fixed and
                // placeholder main clips.
                p.pipClips.forEach {
                    if (!it.isPipFromStickerBoard && !it.fixed) {
                        templateClips.add(it)
                    }
                }
                p.mediaInfos.forEach {
                    if (!it.fixed && !it.placeholder) {
                        templateClips.add(it)
                    }
                }
                // The list is sorted with the comparator held by TemplateImportUtil.scope before
                // positions are matched.
                templateClips.sortWith(TemplateImportUtil.scope.value)
                var lastMapIndex = -1
                // mapIndex values come from the slot loop above. A clip whose mapIndex rises above
                // the last one seen starts a new slot, and the template clip at the same list
                // position replaces it. For example, mapIndex 0, 0, 1 uses template clips 0 and 2.
                clips.forEachIndexed { index, c ->
                    if (c.mapIndex > lastMapIndex) {
                        lastMapIndex = c.mapIndex
                        templateClips.getOrNull(index)?.let { activity.replaceClip(it) }
                    }
                }
            }
            val selectedList = activity.mediaItemSelectAdapter.items
            activity.albumViewModel.selectedMediaList.value = selectedList
        }
        activity.binding.flThird.bringToFront()
        // A single slot hides the hint.
        if (newClipList.size > 1) {
            activity.binding.tvDesc.apply {
                visibility = View.VISIBLE
                val resources = activity.resources
                activity.binding.tvDesc.text = resources.getString(
                    R.string.vidma_please_add,
                    newClipList.size
                )
            }
        } else {
            activity.binding.tvDesc.visibility = View.GONE
        }
    }
    }
