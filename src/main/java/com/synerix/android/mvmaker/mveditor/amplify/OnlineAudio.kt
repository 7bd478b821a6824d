/*
 * Wraps a downloadable song bean (Audio2) as an audio entry that carries a selected (marked) flag.
 * The cover, download and wave urls are each wrapped once in a ResolvableUrl and resolved on every
 * call. The local file path is built lazily from the audio download store. Whether that file is
 * ready is checked on first need and cached in fileExistsCache, so isDownloaded and playPath reuse
 * the cached answer until checkFileReady runs again.
 */
package com.synerix.android.mvmaker.mveditor.amplify

import com.synerix.android.media.editorbase.download.DownloadFlows
import app.reflect.ViewExtensions
import strings.toFileName
import app.template.Audio2
import java.io.File

class OnlineAudio(@JvmField val audioInfo: Audio2, var selected: Boolean) : ViewExtensions() {

    /** The song's bean ([audioInfo]), as the category lists read its genre, mood and scene. */
    val audio: Audio2 get() = audioInfo
    val detail: Audio2 get() = audioInfo

    /**
     * This is null until the first check. After that, the cached answer is used, so call
     * checkFileReady after a download finishes to see the new state.
     */
    var fileExistsCache: Boolean? = null

    override fun isVip(): Boolean {
        return (audioInfo.vipState ?: 0) > 0
    }

    override fun isCommercial(): Boolean {
        return audioInfo.commercialState == 1
    }

    override fun isLocal(): Boolean {
        return false
    }

    override fun isDownloaded(): Boolean {
        return fileExistsCache ?: checkFileReady()
    }

    /**
     * 检查音频文件是否已就绪（存在于本地且 size > 0），并缓存结论。
     * @return true 表示文件存在且可用
     */
    fun checkFileReady(): Boolean {
        val localPath = localPath.value
        val file = File(localPath)
        // A zero-length file counts as not ready.
        val ready = file.isFile && file.exists() && file.length() > 0
        fileExistsCache = ready
        return ready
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
        // Plays the local file once it is ready, otherwise the resolved remote download url.
        return if (fileExistsCache ?: checkFileReady()) localPath.value else authorText.resolve()
    }

    override fun localFilePath(): String {
        return localPath.value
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

    override fun extraInfo(): String {
        return audioInfo.extraInfo ?: ""
    }

    /**
     * The download store is read only when a path is first needed, and the result is kept for the
     * life of the instance.
     */
    val localPath = lazy {
        val value = DownloadFlows.audioStore.value as app.storage.CompressUiState
        val downloadUrl = audioInfo.downloadUrl ?: ""
        val downloadFileName = audioInfo.downloadUrl?.toFileName()
        // Extension after the last dot of the download url, "aac" when there is none
        val fileExt = if (downloadUrl.isEmpty().not() && downloadUrl.contains(".")) {
            // For example, "…/song.mp3" gives "mp3". A url that ends in a dot gives an empty
            // string, which falls back to "aac".
            downloadUrl.run { substring(lastIndexOf(".") + 1, length).takeIf { it.isEmpty().not() } } ?: "aac"
        } else "aac"
        // The !! throws if the store resolves no file for the name.
        value.resolveFile("", "${downloadFileName}.$fileExt")?.absolutePath!!
    }

    private val titleText = ResolvableUrl(audioInfo.coverUrl ?: "", true)
    private val authorText = ResolvableUrl(audioInfo.downloadUrl ?: "", false)
    private val categoryText = ResolvableUrl(audioInfo.waveUrl ?: "", true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineAudio

        // selected is part of equality and hash, so two wrappers of the same bean with different
        // marks are unequal.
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
