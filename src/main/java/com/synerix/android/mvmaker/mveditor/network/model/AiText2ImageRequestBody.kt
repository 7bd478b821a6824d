/*
 * Describes one text-to-image request, serialized under snake_case JSON keys.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only num, defaulting to 1, and originInfo, defaulting to a new AiOriginInfo, may be omitted;
 * prompt, size and style must be given.
 */
data class AiText2ImageRequestBody(
    @field:SerializedName("prompt")
    val prompt: String,
    @field:SerializedName("img_width")
    val imgWidth: Int,
    @field:SerializedName("img_height")
    val imgHeight: Int,
    @field:SerializedName("num")
    val num: Int = 1,
    @field:SerializedName("style")
    val style: String,
    @field:SerializedName("origin_info")
    val originInfo: AiOriginInfo = AiOriginInfo()
) : Serializable
