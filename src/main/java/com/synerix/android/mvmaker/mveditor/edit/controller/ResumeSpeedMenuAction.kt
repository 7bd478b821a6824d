/*
 * Pauses the timeline, selects clip 0 and runs the Speed menu action, but only while the
 * fragment's activity is at least resumed.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem

class ResumeSpeedMenuAction(private val fragment: EditFragment): () -> Unit {
    override fun invoke() {
        if (!fragment.activity6.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        // Pausing comes first, so the selection and the menu act on a stopped timeline.
        StreamingContextController.pauseTimeline()
        fragment.trackView.selectClip(0, true)
        fragment.editViewModel.performMenuAction(EditMenuItem.Speed)
    }
}
