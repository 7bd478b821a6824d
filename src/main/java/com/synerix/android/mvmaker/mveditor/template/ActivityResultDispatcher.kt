/*
 * Applies the result of an activity or permission request to the template edit fragment, with the
 * branch fixed by kind. Kind 0 takes a music-library result and adopts the current project's first
 * audio clip as the chosen music. Kind 1 puts the chosen clip into the media preview list and
 * re-applies matting when needed. Every other kind calls checkStoragePermission. All branches read
 * or change the fragment's shared mediaInfo and musicSelected state and
 * StreamingProjectManager.currentProject.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.google.common.base.m_2
import kotlinx.coroutines.launch

internal class ActivityResultDispatcher(val fragment: TemplateEditFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(input: Any?) {
        when (kind) {
            0 -> {
                val result = c.b_2.toActivityResult(input)
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A missing intent, a missing extra or a false extra falls through to the
                    // reset check below.
                    if (data?.getBooleanExtra("replace_template_music", false) == true) {
                        val ployOut = StreamingProjectManager.currentProject
                        // Only the first audio clip counts as the new music, and an empty list
                        // skips the update.
                        val newClip = ployOut?.audioClips?.getOrNull(0)
                        if (newClip != null) {
                            // mediaInfo is set before the name check, so a clip with no name is
                            // kept without updating the label, and the reset below does not fire.
                            fragment.mediaInfo = newClip
                            val name = newClip.name
                            if (name != null) {
                                fragment.binding.tvMusicName.text = name
                                fragment.musicSelected = true
                                fragment.showMusicEditState()
                                fragment.viewModel.postEvent(EditEventNoneAlt.INSTANCE)
                                // AudioTypeBundleWriter reads fragment.mediaInfo when it is
                                // invoked, so it sees the clip assigned just above.
                                m_2.l0(
                                    "ve_10_5_ss_editpage_music_library_succ",
                                    AudioTypeBundleWriter(fragment)
                                )
                                return
                            }
                        }
                    }
                }
                // Reached on cancel or incomplete data. Music still marked selected with no clip
                // behind it is undone by running the reset button's click listener.
                if (fragment.musicSelected && fragment.mediaInfo == null) {
                    fragment.binding.btnResetMusic.performClick()
                }
            }
            1 -> {
                val result = c.b_2.toActivityResult(input)
                if (result.resultCode == Activity.RESULT_OK) {
                    val ployOut = StreamingProjectManager.currentProject ?: return
                    // A missing extra gives -1, and getOrNull(-1) returns null, so the branch
                    // returns. It also returns when nothing is selected.
                    val newClipIndex = result.data?.getIntExtra("select_index", -1) ?: -1
                    // The selected clip's kind picks the list that the index is applied to. For
                    // example, select_index 2 with a pip clip selected yields pipClips[2].
                    val newClip = fragment.selectedMediaInfo?.let {
                        if (it.isPipMediaInfo) {
                            ployOut.pipClips.getOrNull(newClipIndex)
                        } else {
                            ployOut.mediaInfos.getOrNull(newClipIndex)
                        }
                    }
                        ?: return
                    val adapter = fragment.binding.rvMedia.adapter
                    val curPreviewAdapter = adapter as? MediaPreviewAdapter
                    if (curPreviewAdapter != null) {
                        m_2.j0("ve_10_5_slideshow_editpage_func_rep_cha")
                        val selectedPosition = curPreviewAdapter.selectedPosition
                        // A selectedPosition of -1 or a stale one past the list end skips the
                        // preview update, but matting below still runs.
                        if (selectedPosition >= 0 && selectedPosition < curPreviewAdapter.items.size) {
                            curPreviewAdapter.items[curPreviewAdapter.selectedPosition] = newClip
                            // The non-null payload lets the adapter do a partial bind instead of a
                            // full rebind.
                            curPreviewAdapter.notifyItemChanged(curPreviewAdapter.selectedPosition, Unit)
                            fragment.updateMediaSelection(newClip, false)
                        }
                    }
                    // Images re-run applyFilterWithLoading in a coroutine tied to the fragment's
                    // lifecycle. Videos clear the segment path and then re-apply their existing
                    // matting type synchronously.
                    if (newClip.hasMattingFlag()) {
                        if (newClip.isImage) {
                            fragment.lifecycleScope.launch {
                                ReplaceImageClipContinuation(fragment, newClip).run()
                            }
                        } else {
                            StreamingProjectManager.currentProject?.let {
                                newClip.filterData.mattingFilter?.clearSegmentPath()
                                newClip.filterData.mattingFilter?.let { filterInfo ->
                                    it.updateMattingFilter(newClip, filterInfo.type)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val tempMap = input as Map<String, @JvmSuppressWildcards Boolean?>
                // The map's contents do not change what happens here.
                fragment.checkStoragePermission()
            }
        }
    }
}
