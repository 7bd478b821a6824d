/*
 * Builds a local music list row from an extracted clip's MediaInfo by copying its name, artist,
 * duration and local path into a MusicInfo marked local and ready.
 */
package converter

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio

/** An extracted audio (a clip's MediaInfo) as a row of the local music list. */
object ToAmplifyItem {
    @JvmStatic
    fun fromMediaInfo(info: MediaInfo): AudioItemComponent {
        val music = MusicInfo()
        music.setName(info.name)
        music.setArtist(info.artist)
        // The clip's local path fills both the path and the local path, so both fields name the
        // same extracted file.
        music.setPath(info.localPath)
        music.setLocalPath(info.localPath)
        music.setDuration(info.durationMs)
        music.markAsLocal()
        music.markAsReady()
        return AudioItemComponent(LocalAudio(music))
    }
}
