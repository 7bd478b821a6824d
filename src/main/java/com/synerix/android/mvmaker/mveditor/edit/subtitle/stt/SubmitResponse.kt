/*
 * Wraps a submit reply with its numeric code, message text and SubmitData payload.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class SubmitResponse(val code: Int, val message: String, val data: SubmitData)
