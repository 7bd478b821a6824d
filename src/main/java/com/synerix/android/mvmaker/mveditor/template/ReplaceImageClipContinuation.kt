/*
 * Suspending wrapper that runs the fragment's applyFilterWithLoading on the replacement clip.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo

class ReplaceImageClipContinuation(
    private val fragment: TemplateEditFragment,
    private val newClip: MediaInfo
) {
    suspend fun run() {
        fragment.applyFilterWithLoading(newClip)
    }
}
