package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import ke.b_2
import java.io.Serializable

/**
 * Defaults give 20 steps at 1024x1024; each body builds its own AiOriginInfo, so the country is
 * read when the body is created.
 */
@Keep
data class AiImage2ImageRequestBody(
    @b_2("user_id")
    val instanceId: String? = null,
    @b_2("origin_image")
    val imageName: String? = null,
    @b_2("style")
    val style: String? = null,
    @b_2("num_steps")
    val numSteps: Int = 20,
    @b_2("guidance_scale")
    val guidanceScale: Int = 7,
    @b_2("generator_seed")
    val generatorSeed: Int = 413,
    @b_2("output_w")
    val outputWidth: Int = 1024,
    @b_2("output_h")
    val outputHeight: Int = 1024,
    @b_2("origin_info")
    val originInfo: AiOriginInfo = AiOriginInfo()
) : Serializable
