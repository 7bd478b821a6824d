/*
 * Keeps media whose duration is at least the reference item's fixed duration; 3000 ms passes
 * against 3000.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class DurationFilterPredicate(private val mediaInfo: MediaInfo) : (MediaInfo) -> Boolean {
    override fun invoke(mediaInfo: MediaInfo): Boolean =
        mediaInfo.durationMs >= this.mediaInfo.fixedDurationMs
}
