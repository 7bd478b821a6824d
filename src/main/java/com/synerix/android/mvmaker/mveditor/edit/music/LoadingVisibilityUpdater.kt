package com.synerix.android.mvmaker.mveditor.edit.music

import android.view.View

/**
 * Shows the loading layout and hides the cancel button and the progress text.
 */
class LoadingVisibilityUpdater(
    private val activity: AudioActivity
) : Function1<Boolean, Unit> {

    /**
     * The Boolean argument is ignored; every call shows loading and hides cancel and progress
     * text.
     */
    override fun invoke(it: Boolean) {
        with(this.activity.binding) {
            loadingLayout.visibility = View.VISIBLE
            tvCancel.visibility = View.GONE
            tvProgress.visibility = View.GONE
        }
    }
}
