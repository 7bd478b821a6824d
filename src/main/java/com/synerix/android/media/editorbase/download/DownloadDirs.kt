package com.synerix.android.media.editorbase.download

import app.storage.CompressUiState
import java.io.File

/** The folders downloads are kept in, each resolved once and then kept. */
object DownloadDirs {
    /** Where downloaded audio is kept (the folder of DownloadFlows.audioStore). */
    @JvmField
    val audioStorageLazy: Lazy<AudioStorage> = lazy { AudioStorage() }

    class AudioStorage {
        /** The folder once it has been made; null until then. */
        @JvmField
        var cachedDir: File? = null

        /** The audio download folder; null when the storage gives none. */
        fun createDir(): File? = (DownloadFlows.audioStore.value as? CompressUiState)?.directory
    }
}
