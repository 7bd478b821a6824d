/*
 * Stores the media name's last extension in the bundle under "type": "a.mp4" gives "mp4", and a
 * name without a dot gives "nothing".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class MediaTypeBundleLambda(
    private val mediaInfo: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", mediaInfo.name.substringAfterLast(".", "nothing"))
    }
}
