/*
 * Gson body for an image-to-image job: user id, source image name and style, plus generation
 * settings and an origin block.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AiImage2ImageRequestBody(
    @SerializedName("user_id")
    val instanceId: String? = null,
    @SerializedName("origin_image")
    val imageName: String? = null,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("num_steps")
    val numSteps: Int = 20,
    @SerializedName("guidance_scale")
    val guidanceScale: Int = 7,
    @SerializedName("generator_seed")
    val generatorSeed: Int = 413,
    @SerializedName("output_w")
    val outputWidth: Int = 1024,
    @SerializedName("output_h")
    val outputHeight: Int = 1024,
    @SerializedName("origin_info")
    val originInfo: AiOriginInfo = AiOriginInfo()
) : Serializable
