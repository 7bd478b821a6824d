/*
 * Runs applyCoverPath for each media item in list order, sharing one ImageMattingHelper across the
 * whole list; an empty list does nothing.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper

fun TemplateViewModel.applyMattingMedia(mattingMediaList: List<MediaInfo>) {
    val mattingHelper = ImageMattingHelper()
    for (mediaInfo in mattingMediaList) {
        applyCoverPath(mediaInfo, mattingHelper)
    }
}
