/*
 * Reports completion and, optionally, lists of Segment keyed by string.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class TaskData(
    val isCompleted: Boolean,
    val data: HashMap<String, List<Segment>>?,
)
