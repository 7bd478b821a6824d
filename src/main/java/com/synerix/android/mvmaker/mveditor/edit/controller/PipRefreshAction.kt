package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.lifecycle.Lifecycle
import com.synerix.android.media.editorbase.meishe.MediaEditProject

/**
 * Works only while the activity is at least RESUMED. It then posts a PipTrackRunnable for the
 * first picture-in-picture clip onto the PIP container, so it runs later on the UI thread.
 */
class PipRefreshAction(private val editFragment: EditFragment, private val project: MediaEditProject) : Function0<Unit> {
    override fun invoke() {
        if (editFragment.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // If there are no picture-in-picture clips, getOrNull gives null and nothing is
            // posted.
            val clip = project.pipClips.getOrNull(0)
            if (clip != null) {
                val container = editFragment.timelineBinding.rlPip
                container.post(PipTrackRunnable(container, clip, 0))
            }
        }
    }
}
