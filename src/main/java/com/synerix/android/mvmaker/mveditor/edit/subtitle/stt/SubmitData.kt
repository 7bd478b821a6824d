/*
 * Holds a target URL and a map of string keys to file URLs.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class SubmitData(
    val targetUrl: String,
    val fileUrls: HashMap<String, String>
)
