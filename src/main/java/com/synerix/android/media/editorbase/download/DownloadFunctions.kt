@file:JvmName("DownloadFunctions")
package com.synerix.android.media.editorbase.download

import java.io.File
import kotlinx.coroutines.flow.Flow

/** Downloads [url] into [file]: the flow of its states (ResDownloader.download). */
@Suppress("UNCHECKED_CAST")
fun download(file: File, url: String): Flow<DownloadState> = ResDownloader.download(file, url) as Flow<DownloadState>
