package com.synerix.android.mvmaker.mveditor.edit.animation

import h5.TrackGuideEvent

/**
 * Follows a highlight guide's visibility for its controller: while it shows, the controller's
 * clip guide dialog counts as showing; once dismissed, it doesn't.
 */
class ClipGuideAnimation(
    @JvmField val controller: EditGuideController,
    @JvmField val event: TrackGuideEvent,
) {
    fun onDismiss() {
        controller.isClipGuideDialogShowing = false
    }
}
