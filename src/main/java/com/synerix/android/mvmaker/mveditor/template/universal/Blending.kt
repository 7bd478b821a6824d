/*
 * Pairs an opacity with an integer blending mode, serialized by Gson under the annotated keys.
 */
package com.synerix.android.mvmaker.mveditor.template.universal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Blending(
    @SerializedName("opacity") val opacity: Float,
    @SerializedName("blendingMode") val blendingMode: Int
)
