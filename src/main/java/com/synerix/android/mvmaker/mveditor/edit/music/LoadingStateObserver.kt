/*
 * Shows the loading layout, cancel text and progress text when given true, and sets all three to
 * GONE when given false.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.view.View

class LoadingStateObserver(
    private val activity: AudioActivity
) : Function1<Boolean, Unit> {

    override operator fun invoke(it: Boolean) {
        activity.binding.loadingLayout.visibility = if (it) View.VISIBLE else View.GONE
        activity.binding.tvCancel.visibility = if (it) View.VISIBLE else View.GONE
        activity.binding.tvProgress.visibility = if (it) View.VISIBLE else View.GONE
    }


}
