/*
 * Builds the selection count label for MaterialSelectActivity from the list of selected media and
 * writes it to binding.selectLabel.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo
import com.vidma.editor.R

internal class MaterialCountLabelUpdater(val activity: MaterialSelectActivity) :
    Function1<List<MediaInfo>, Unit> {
    override fun invoke(it: List<MediaInfo>) {
        val videoStr = activity.resources.getString(R.string.video)
        val photoStr = activity.resources.getString(R.string.photo)
        val videoSize = it.filter { it.isVideo }.size
        // Every item that is not isVideo is counted as a photo.
        val imageSize = it.size - videoSize
        // Both counts are joined with a middle dot, e.g. 2 videos and 3 photos give "2 video · 3
        // photo" in the localized words, and an empty list gives an empty label.
        val selectLabel = if (videoSize > 0 && imageSize > 0) {
            "$videoSize $videoStr \u00B7 $imageSize $photoStr"
        } else if (videoSize > 0) {
            "$videoSize $videoStr"
        } else if (imageSize > 0) {
            "$imageSize $photoStr"
        } else {
            ""
        }
        activity.binding.selectLabel.text = selectLabel
    }
}
