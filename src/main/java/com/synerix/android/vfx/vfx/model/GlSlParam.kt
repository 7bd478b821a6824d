/*
 * Named float default that Gson reads from the "glslName" and "def" keys.
 */
package com.synerix.android.vfx.vfx.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class GlSlParam(
    @SerializedName("glslName")
    var glslName: String,
    @SerializedName("def")
    var def: Float
) : Serializable
