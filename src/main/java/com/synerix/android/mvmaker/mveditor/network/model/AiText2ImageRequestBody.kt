package com.synerix.android.mvmaker.mveditor.network.model

import ke.b_2
import java.io.Serializable

/**
 * Only num (1) and originInfo (a default AiOriginInfo) have defaults; prompt, size and style must
 * be given.
 */
data class AiText2ImageRequestBody(
    @field:b_2("prompt")
    val prompt: String,
    @field:b_2("img_width")
    val imgWidth: Int,
    @field:b_2("img_height")
    val imgHeight: Int,
    @field:b_2("num")
    val num: Int = 1,
    @field:b_2("style")
    val style: String,
    @field:b_2("origin_info")
    val originInfo: AiOriginInfo = AiOriginInfo()
) : Serializable
