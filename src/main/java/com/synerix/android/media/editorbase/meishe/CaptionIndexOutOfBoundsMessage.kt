/*
 * Lazily builds an out-of-bounds log line; captionCount is read from the caption when invoked, not
 * when constructed.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.caption.CompoundConfig
import com.meicam.sdk.NvsTimelineCompoundCaption

class CaptionIndexOutOfBoundsMessage(
    private val compoundConfig: CompoundConfig,
    private val compoundCaption: NvsTimelineCompoundCaption
): Function0<String>{
    override fun invoke() = "method->fillCustomFontIfNeeded index(${compoundConfig.index}) is out of bound(${compoundCaption.captionCount}) "

}
