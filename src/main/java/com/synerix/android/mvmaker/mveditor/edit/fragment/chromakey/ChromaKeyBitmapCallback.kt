/*
 * Receives the bitmap grabbed for chroma key color picking and brings the dialog up to date with
 * it. It releases the view model's timeline first, and a null bitmap only shows the picker error.
 * Otherwise it makes sure the clip has a chroma key filter, copies that filter into the view model
 * and refreshes the controls. When a color picker helper exists, it may reveal the picker, seeks
 * the project to the helper's position and installs a ChromaKeyItem as the picker's listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import android.graphics.Bitmap
import android.view.View
import app.chromakey.ChromaKeyItem
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

internal class ChromaKeyBitmapCallback(private val dialog: ChromaKeyBottomDialog) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // Released before the null check, so the timeline is freed on both outcomes.
        dialog.chromaKeyViewModel.releaseTimeline()
        if (bitmap == null) {
            dialog.showColorPickerError()
            return
        }
        // Must come before the copy below, because the copy is skipped when chromaKeyFilter is
        // null.
        dialog.ensureChromaKeyFilter()
        dialog.mediaInfo.filterData.chromaKeyFilter?.copyTo(dialog.chromaKeyViewModel.chromaFilter)
        dialog.refreshControls()
        val helper = dialog.colorPickerHelper
        val viewModel = dialog.chromaKeyViewModel
        if (helper != null) {
            val colorPickerHandler = helper.handler
            val binding = colorPickerHandler.binding
            // The picker becomes visible only when this decrement brings the pending count to
            // exactly zero.
            if (colorPickerHandler.pendingCount.decrementAndGet() == 0) {
                binding.colorPicker.setVisibility(View.VISIBLE)
            }
            val project = StreamingProjectManager.currentProject
            if (project != null) {
                val mediaInfo = helper.mediaInfo
                val inPointMs = mediaInfo.inPointMs
                val outPointMs = mediaInfo.outPointMs
                val rawPosition = helper.positionMs
                // Keep the seek position just inside the clip's bounds
                val positionMs = if (rawPosition > outPointMs || inPointMs > rawPosition) {
                    // Example: for a clip spanning 1000 to 5000 ms, position 6000 gives 4999 and
                    // position 500 gives 1001. Positions equal to a bound pass through unchanged.
                    if (rawPosition < mediaInfo.inPointMs) mediaInfo.inPointMs + 1L
                    else mediaInfo.outPointMs - 1L
                } else {
                    rawPosition
                }
                // Playback is stopped only if it is running, but the seek below happens in either
                // case.
                if (StreamingContextController.isPlaying()) {
                    StreamingContextController.stopSync()
                }
                project.seekMs(positionMs)
            }
            // The new listener is given this bitmap, the helper's label and the view model, and it
            // replaces any earlier listener.
            binding.colorPicker.pickColorListener = (
                ChromaKeyItem(colorPickerHandler, bitmap, helper.label, viewModel)
            )
        }
    }
}
