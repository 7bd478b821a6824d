/*
 * Runs material state collection each time the activity reaches RESUMED and cancels it when the
 * activity drops below RESUMED.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun AlbumActivity.observeMaterialStateWhenResumed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeMaterialState()
    }
}
