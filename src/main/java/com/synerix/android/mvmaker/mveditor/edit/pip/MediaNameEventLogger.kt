/*
 * Stores the media name's extension under type. A name with no dot gives nothing, and clip.mp4
 * gives mp4.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class MediaNameEventLogger(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", mediaInfo.name.substringAfterLast(".","nothing"))
    }
}
