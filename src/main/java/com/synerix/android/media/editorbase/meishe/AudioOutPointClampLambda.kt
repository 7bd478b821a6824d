/*
 * Clamps a media item's out point to durationMs and sets the shared modifiedAudio flag when it
 * does so; items ending at or before durationMs are left untouched.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.MediaInfo
import kotlin.jvm.internal.Ref

internal class AudioOutPointClampLambda(
    private val durationMs: Long,
    private val modifiedAudio: Ref.BooleanRef,
) : Function1<MediaInfo, Unit> {
    override fun invoke(mediaInfo: MediaInfo) {
        if (mediaInfo.outPointMs > durationMs) {
            modifiedAudio.element = true
            val mediaSpeed = mediaInfo.mediaSpeed
            mediaInfo.outPointMs = durationMs
            // Uses the already clamped outPointMs. For example, in 2000, out clamped to 5000,
            // speed 2.0 and trimIn 100 give trimOut (5000-2000)*2.0+100 = 6100.
            mediaInfo.trimOutMs =
                ((mediaInfo.outPointMs - mediaInfo.inPointMs) * mediaSpeed + mediaInfo.trimInMs).toLong()
        }
    }
}
