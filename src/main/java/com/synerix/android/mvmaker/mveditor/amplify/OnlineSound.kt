/*
 * Wraps a sound-effect bean (Sounds) as an audio entry with a selected (marked) flag, in the same
 * shape as the song wrapper but computed eagerly. The local path is resolved from the audio
 * download store while the object is built. The file's readiness is checked once in init and
 * stored in a val, so isDownloaded and playPath keep that answer for the life of the instance. A
 * new instance is needed to see a finished download.
 */
package com.synerix.android.mvmaker.mveditor.amplify

import com.synerix.android.media.editorbase.download.DownloadFlows
import app.reflect.ViewExtensions
import strings.toFileName
import app.template.Sounds
import java.io.File

class OnlineSound(val audioInfo: Sounds, var selected: Boolean) : ViewExtensions() {

    override fun isLocal(): Boolean {
        return false
    }

    override fun isDownloaded(): Boolean {
        return fileExists
    }

    override fun audioId(): String {
        return audioInfo.id ?: ""
    }

    override fun displayName(): String {
        return audioInfo.name ?: ""
    }

    override fun author(): String {
        return audioInfo.author ?: ""
    }

    override fun downloadUrl(): String {
        return authorText.resolve()
    }

    override fun playPath(): String {
        return if (fileExists) localPath else authorText.resolve()
    }

    override fun localFilePath(): String {
        return localPath
    }

    override fun duration(): Long {
        return audioInfo.duration?.toLong() ?: 0
    }

    override fun coverUrl(): String {
        return titleText.resolve()
    }

    override fun waveUrl(): String {
        return categoryText.resolve()
    }

    /**
     * This runs during construction, before the url fields and the init check that reads this
     * value. The !! throws if the store resolves no file.
     */
    val localPath: String = run {
        val value = DownloadFlows.audioStore.value as app.storage.CompressUiState
        val downloadUrl = audioInfo.downloadUrl ?: ""
        val downloadFileName = audioInfo.downloadUrl?.toFileName()
        // Extension after the last dot of the download url, "aac" when there is none
        val fileExt = if (downloadUrl.isEmpty().not() && downloadUrl.contains(".")) {
            // The same extension rule as for songs applies: the text after the last dot of the
            // download url, or "aac" if that text is missing or empty.
            downloadUrl.run { substring(lastIndexOf(".") + 1, length).takeIf { it.isEmpty().not() } } ?: "aac"
        } else "aac"
        value.resolveFile("", "${downloadFileName}.$fileExt")?.absolutePath!!
    }
    private val titleText = ResolvableUrl(audioInfo.coverUrl ?: "", true)
    private val authorText = ResolvableUrl(audioInfo.downloadUrl ?: "", false)
    private val categoryText = ResolvableUrl(audioInfo.waveUrl ?: "", true)

    private val fileExists: Boolean
    init {
        val file = File(localPath)
        fileExists = file.isFile && file.exists() && file.length() > 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineSound

        if (audioInfo != other.audioInfo) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = audioInfo.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }


}
