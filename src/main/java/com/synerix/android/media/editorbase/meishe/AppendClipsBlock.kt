package com.synerix.android.media.editorbase.meishe

import com.meicam.sdk.NvsVideoTrack
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * appendClips as a coroutine block (what StreamingProjectManager runs on the IO dispatcher):
 * appends [paths] to [track] in order, then removes them again.
 */
class AppendClipsCoroutine(
    private val paths: List<String>,
    private val track: NvsVideoTrack,
) : suspend (CoroutineScope) -> Unit {

    /** The form compiled callers use (the trailing continuation is not needed here). */
    constructor(paths: List<String>, track: NvsVideoTrack, continuation: Continuation<*>?) : this(paths, track)

    override suspend fun invoke(scope: CoroutineScope) {
        appendClips(paths, track)
    }
}
