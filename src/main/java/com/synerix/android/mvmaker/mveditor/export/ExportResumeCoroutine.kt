/*
 * Runs ObserveMusicCoroutine each time the activity reaches RESUMED and cancels it when the
 * activity pauses; the call suspends until the lifecycle is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.export

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ExportActivity.observeWhileResumed(){
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        ObserveMusicCoroutine(this@observeWhileResumed).invoke(this)
    }
}
