/*
 * Adapts a device music file (MusicInfo) to the audio entry interface. It is always local and
 * downloaded, and it plays from and reports its file path. It has no cover, download or wave url.
 * The source type defaults to 101 and is returned as the audio type, and a custom id, when given,
 * replaces the path-based one.
 */
package com.synerix.android.mvmaker.mveditor.amplify

import com.synerix.android.media.editorbase.base.MusicInfo
import app.reflect.ViewExtensions

internal class LocalAudio(
    val mediaInfo: MusicInfo,
    private val sourceType: Int = 101,
    private val customId: String? = null,
) : ViewExtensions() {

    override fun isLocal(): Boolean {
        return true
    }

    override fun isDownloaded(): Boolean {
        return true
    }

    override fun audioType(): Int {
        return sourceType
    }

    /**
     * Without customId, the id is the string of the path's hash. A null path gives the text
     * "null", so all such entries share one id.
     */
    override fun audioId(): String {
        return customId ?: "${mediaInfo.path?.hashCode()}"
    }

    override fun author(): String {
        return mediaInfo.author.orEmpty()
    }

    override fun displayName(): String {
        return mediaInfo.name.orEmpty()
    }

    override fun coverUrl(): String {
        return ""
    }

    override fun downloadUrl(): String {
        return ""
    }

    override fun duration(): Long {
        return mediaInfo.duration
    }

    override fun localFilePath(): String {
        return mediaInfo.path.orEmpty()
    }

    override fun playPath(): String {
        return mediaInfo.path.orEmpty()
    }

    override fun waveUrl(): String {
        return ""
    }

    /**
     * Two wrappers are equal only when the MusicInfo, the source type and the custom id all match,
     * mirroring hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalAudio

        if (mediaInfo != other.mediaInfo) return false
        if (sourceType != other.sourceType) return false
        if (customId != other.customId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaInfo.hashCode()
        result = 31 * result + sourceType
        result = 31 * result + (customId?.hashCode() ?: 0)
        return result
    }
}
