/*
 * Looks up a stored compression result matching the video's localPath and the trim window. The
 * start and duration are read from their Ref.LongRef holders at call time, so any later writes to
 * them are seen.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import kotlin.jvm.internal.Ref

private class TrimVideoSuspend(
    private val video: MediaInfo,
    private val startTimeMs: Ref.LongRef,
    private val trimDurationMs: Ref.LongRef
) {
    operator fun invoke() =
        AppDatabaseHolder.getDatabase().compressDao().findValidCompressed(startTimeMs.element, trimDurationMs.element, video.localPath)
}
