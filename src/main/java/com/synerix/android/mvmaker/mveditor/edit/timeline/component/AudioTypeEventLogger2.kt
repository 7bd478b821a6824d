/*
 * Writes the media's audio type into the bundle under the key "type", replacing any earlier value
 * there.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component

import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo

class AudioTypeEventLogger2(private val mediaInfo: MediaInfo) : (Bundle) -> Unit {

    override fun invoke(args: Bundle): Unit {
        args.putString("type", mediaInfo.getAudioType())
        return
    }
}
