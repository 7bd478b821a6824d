/*
 * Stores the clip's audio type string in a Bundle under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class AudioTypeEventLogger(
    val clip: MediaInfo
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", clip.getAudioType())
    }
}
