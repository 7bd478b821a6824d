/*
 * Serializable Gson model holding one GlSlParam under the "name" key.
 */
package com.synerix.android.vfx.vfx.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionGroup : Serializable {
    @SerializedName("name")
    val name: GlSlParam = GlSlParam("", 0f)
}
