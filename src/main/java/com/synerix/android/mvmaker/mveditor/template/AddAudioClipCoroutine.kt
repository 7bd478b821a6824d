/*
 * Suspending extension that passes a new audio clip and a fresh ImageMattingHelper to the view
 * model's applyCoverPath.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.ai.ImageMattingHelper

suspend fun TemplateEditFragment.addAudioClip(
    newClip: MediaInfo,
) {
    viewModel.applyCoverPath(newClip, ImageMattingHelper())
}
