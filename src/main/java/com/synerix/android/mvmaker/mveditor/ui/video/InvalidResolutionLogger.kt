/*
 * Writes the media name's extension under "type" in the event bundle. For example, "movie.mkv"
 * gives "mkv", and a name without a dot gives "nothing".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class InvalidResolutionLogger(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, kotlin.Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", mediaInfo.name.substringAfterLast(".", "nothing"))
    }
}
