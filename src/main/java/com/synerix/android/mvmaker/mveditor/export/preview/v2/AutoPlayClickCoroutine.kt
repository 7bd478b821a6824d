/*
 * Clicks the activity's play button in code, so playback starts through the same handler a user
 * tap would run.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import androidx.appcompat.widget.AppCompatImageView

class AutoPlayClickCoroutine(private val activity: MediaPlayerActivityV2)  {

    suspend fun invoke() {
        (activity.binding.playButton as AppCompatImageView).performClick()
    }
}
