package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.editor.util.MediaEditUtils

/**
 * File deletion runs on the IO dispatcher so callers on the main thread are not blocked.
 */
internal suspend fun clearDirectoryCoroutine(targetDirPath: String) = withContext<Unit>(Dispatchers.IO) {
    MediaEditUtils.deleteUnzipTarget(targetDirPath)
}
