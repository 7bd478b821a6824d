package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import java.io.File

/** The compressor's file steps, run on the IO dispatcher. */
object MediaProcessUtil {
    /**
     * The compressed copy recorded for the media's file whose range covers startMs + durationMs
     * (0 = to the end), or null when none is kept or its file is gone.
     */
    fun TrimVideoSuspend(mediaInfo: MediaInfo, startMs: Long, durationMs: Long): MediaCompressBean? =
        AppDatabaseHolder.getDatabase().compressDao().findValidCompressed(startMs, durationMs, mediaInfo.localPath)

    /** Deletes the previous temp output, then makes a new empty temp file of the type in the compressing folder. */
    fun ClearTempFileSuspend(type: NVSMediaType): File? = ClearTempFileSuspend()(type.suffix)
}

/** The kind of file a compile writes, with its file suffix. */
enum class NVSMediaType(val suffix: String) {
    VIDEO(".mp4")
}
