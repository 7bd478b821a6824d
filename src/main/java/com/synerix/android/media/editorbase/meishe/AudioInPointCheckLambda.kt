/*
 * A predicate over media items that is true when an item starts at or after durationMs, and
 * records any match in the shared modifiedAudio flag.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.MediaInfo
import kotlin.jvm.internal.Ref

internal class AudioInPointCheckLambda(
    private val durationMs: Long,
    private val modifiedAudio: Ref.BooleanRef,
) : Function1<MediaInfo, Boolean> {
    override fun invoke(mediaInfo: MediaInfo): Boolean {
        val all = mediaInfo.inPointMs >= durationMs
        // The flag is only ever set to true here, so the caller sees whether at least one item
        // matched.
        if (all) {
            modifiedAudio.element = true
        }
        return all
    }
}
