/*
 * Holds a code, a message and a TaskData payload, and @Keep stops shrinking from renaming these
 * fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class TaskResponse(val code: Int, val message: String, val data: TaskData)
