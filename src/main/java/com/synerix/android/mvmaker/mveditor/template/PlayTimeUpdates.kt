package com.synerix.android.mvmaker.mveditor.template

import androidx.lifecycle.p0_2

/** Sets the project's playback position (ms) that the position observers show. */
@Suppress("UNCHECKED_CAST")
fun p0_2<*>.updatePlayTime(timeMs: Long) {
    (this as p0_2<Any?>).value = timeMs
}
