package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class ResumeClickAction(val fragment: MediaPreviewFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Same action as PauseClickAction: replays the selected range.
        fragment.playSelectedRange()
    }
}
