/*
 * Releases the media repository lock for the activity. It then silently updates the event media's
 * format through the shared streaming context.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.synerix.android.mvmaker.mveditor.data.MediaRepository

internal suspend fun processEvent(
    activity: StockMaterialBaseActivity,
    event: MediaPreviewEvent
) = run {
    MediaRepository.lock.release(activity)
    MediaRepository.updateFormatSilently(
        StreamingContextProvider.getStreamingContext(),
        event.mediaInfo
    )
}
