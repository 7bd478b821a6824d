/*
 * Adapts a MediaInfo callback to the fragment, forwarding each item to updateMediaSelection with
 * the flag set to true.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.MediaInfo

class MediaSelectionHandler(private val fragment: TemplateEditFragment) : (MediaInfo) -> Unit {
    override fun invoke(mediaInfo: MediaInfo) {
        fragment.updateMediaSelection(mediaInfo, true)
    }
}
