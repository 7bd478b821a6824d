/*
 * Describes one transition as read from template JSON: each property maps to the key in its
 * annotation, and only engineVersion and imageUrl may be null.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class Transition(
    @JsonFieldName("duration")
    val duration: Long,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("path")
    val path: String,
    @JsonFieldName("category")
    val category: String,
    @JsonFieldName("isVip")
    val isVip: Boolean,
    @JsonFieldName("engineVersion")
    val engineVersion: Int?,
    @JsonFieldName("imageUrl")
    val imageUrl: String?
)
