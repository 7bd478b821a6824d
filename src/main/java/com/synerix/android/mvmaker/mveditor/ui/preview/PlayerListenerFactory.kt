/*
 * Builds a StreamPlaybackCallback that routes playback-state changes and progress updates into the
 * given MediaPreviewFragment through two observer objects.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import com.synerix.android.media.editorbase.meishe.StreamPlaybackCallback

class PlayerListenerFactory(
    private val fragment: MediaPreviewFragment
) : Function0<StreamPlaybackCallback> {
    override fun invoke(): StreamPlaybackCallback {
        return StreamPlaybackCallback(PreviewBooleanObserver(fragment), ProgressObserver(fragment))
    }
}
