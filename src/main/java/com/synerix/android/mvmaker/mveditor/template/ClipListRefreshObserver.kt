/*
 * Rebuilds the template edit page from the current project whenever told it changed: the editable
 * clip list, the caption list and the music label. Editable clips are neither placeholder nor
 * fixed. Main and pip clips are merged, sorted with TemplateImportUtil.scope's comparator, and the
 * first one is selected. Music counts as replaced when an audio clip's uuid differs from the
 * pendingList entry at the same index. With no captions left while tab 2 is showing, it switches
 * to tab 1.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.history.SortComparator
import com.vidma.editor.R

internal class ClipListRefreshObserver(private val fragment: TemplateEditFragment) : (Boolean) -> Unit {
    override fun invoke(hasChanged: Boolean) {
        if (!hasChanged) return
        val ployOut = StreamingProjectManager.currentProject ?: return
        val pipClips = ployOut.pipClips.filter {
            !it.placeholder && !it.fixed
        }
        val mediaClips = ployOut.mediaInfos.filter {
            !it.placeholder && !it.fixed
        }
        // sortedWith is stable, so clips that compare equal keep main clips ahead of pip clips.
        val clips = (mediaClips + pipClips).sortedWith(TemplateImportUtil.scope.value)
        fragment.adapter?.setData(clips)
        // An empty list leaves the current selection unchanged.
        val mediaInfo = clips.getOrNull(0)
        if (mediaInfo != null) {
            fragment.updateMediaSelection(mediaInfo, false)
        }

        // 字幕
        val captions = ployOut.captionList.asSequence()
            .filter { it is CaptionInfo }
            .filter { clip ->
                !clip.fixed
            }.sortedWith(SortComparator(11)).map { clip ->
                TemplateCaption(clip)
            }.toCollection(ArrayList())
        // The listed captions are the plain (not compound) captions that are not fixed, by start
        // time.
        fragment.binding.tvCaption.visibility = if (captions.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.binding.rvCaption.adapter = CaptionListAdapter(fragment, captions)

        // 音频
        fragment.musicSelected = false
        // Resetting before the scan means that when every clip matches the template, musicSelected
        // stays false and the library label is shown.
        fragment.mediaInfo = null
        val ployOut1 = StreamingProjectManager.currentProject
        if (ployOut1 != null) {
            val defAudios = ployOut1.pendingList
            for ((index, audio) in ployOut1.audioClips.withIndex()) {
                // For example, audioClips [A, X] against pendingList [A, B] picks X. A clip past
                // pendingList's end counts as replaced unless its uuid is null.
                if (audio.uuid != defAudios.getOrNull(index)?.uuid) {
                    // 不是模板音乐，即音乐替换
                    fragment.mediaInfo = audio
                    fragment.musicSelected = true
                    fragment.binding.tvMusicName.text = audio.name
                    break
                }
            }
            if (!fragment.musicSelected) {
                fragment.binding.tvMusicName.text =
                    fragment.getString(R.string.vidma_music_library)
            }
        }
        if (captions.isEmpty() && fragment.tabIndex == 2) {
            fragment.switchTab(1)
        }
    }
}
