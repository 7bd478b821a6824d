/*
 * One animation entry from the template. id, path and name may be null, while duration and isVip
 * must be present.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Animation(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("path")
    val path: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("duration")
    val duration: Long,
    @JsonFieldName("isVip")
    val isVip: Boolean
)
