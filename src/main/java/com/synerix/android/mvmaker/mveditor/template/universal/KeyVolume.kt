/*
 * Wraps one Float volume level, mapped to the JSON key volume.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class KeyVolume(
    @JsonFieldName("volume")
    val volume: Float,
)
