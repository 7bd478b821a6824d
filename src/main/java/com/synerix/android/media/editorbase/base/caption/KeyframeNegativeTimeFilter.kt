package com.synerix.android.media.editorbase.base.caption

import com.synerix.android.media.editorbase.base.KeyframeInfo

/**
 * Marks the keyframes that shiftKeyframes moved out of the caption (time set to -1): true means
 * the keyframe is dropped.
 */
object KeyframeNegativeTimeFilter : Function1<KeyframeInfo, Boolean> {
    override fun invoke(keyframe: KeyframeInfo): Boolean = keyframe.timeUs < 0
}
