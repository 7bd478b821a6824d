/*
 * Resets the manager's shot view handler on every PlayProgress it receives; the progress value
 * itself is ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.meishe.PlayProgress

class TimelinePlaybackResetListener(
    private val manager: EditViewControllerManager2
) : Function1<PlayProgress, Unit> {

    override fun invoke(playProgress: PlayProgress) {
        manager.getShotViewHandler().reset()
    }
}
