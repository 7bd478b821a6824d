/*
 * Holds one caption's text together with its offset and duration, kept by @Keep.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.annotation.Keep

@Keep
data class AutoCaptionBean(val text: String, val offset: Long, val duration: Long)
