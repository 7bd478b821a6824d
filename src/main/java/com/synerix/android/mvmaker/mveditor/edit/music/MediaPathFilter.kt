/*
 * Works as a predicate that keeps a media entry whose valid file path equals, by ==, the audio
 * item's file path.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

internal class MediaPathFilter(private val item: AudioItemComponent) : (MediaInfo) -> Boolean {
    override fun invoke(media: MediaInfo): Boolean {
        return media.validFilePath == item.audio.getFilePath()
    }
}
