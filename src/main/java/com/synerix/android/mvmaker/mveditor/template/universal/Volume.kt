/*
 * Carries audio settings from template JSON: a volume level, a mute flag, and fade-in and fade-out
 * times.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Volume(
    @JsonFieldName("volume")
    val volume: Float,
    @JsonFieldName("isMuted")
    val isMuted: Boolean,
    @JsonFieldName("fadeInTime")
    val fadeInTime: Long,
    @JsonFieldName("fadeOutTime")
    val fadeOutTime: Long
)
