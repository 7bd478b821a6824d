@file:JvmName("DownloadPathFlows")

package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import com.synerix.android.media.editorbase.download.DownloadState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/** The download could not start (no folder for it): one empty path, the failure value. */
fun noFolderPathFlow(): Flow<String> = flow { emitEmptyPathSecond() }

/** The file to download into could not be made: one empty path, the failure value. */
fun noFilePathFlow(): Flow<String> = flow { emitEmptyPathAlt() }

/**
 * The states of a download into destPath, each turned into what downloadResultTransform gives for
 * it: the saved path when it finished, an empty path when it failed, nothing while it runs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun downloadedPathFlow(states: Flow<DownloadState>, destPath: String): Flow<String> =
    states.flatMapConcat { downloadResultTransform(it, destPath) }
