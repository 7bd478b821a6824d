package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import com.synerix.android.media.editorbase.download.DownloadError
import com.synerix.android.media.editorbase.download.DownloadState
import com.synerix.android.media.editorbase.download.DownloadSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/** Maps a download state to a flow of the saved path, an empty path on error, or nothing. */
internal fun downloadResultTransform(downloadState: DownloadState, destPath: String): Flow<String> {
    // Each state maps to at most one emitted value: the path on success or an empty string on
    // error.
    return when (downloadState) {
        is DownloadSuccess -> {
            flow {
                emitDestPath(destPath)
            }
        }

        is DownloadError -> {
            flow {
                emitEmptyPath()
            }
        }

        else -> {
            // Any other state emits nothing, so collectors see only final results.
            emptyFlow()
        }
    }
}
