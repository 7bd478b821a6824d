/*
 * Holds a style-list reply whose data carries AiStyleImage entries, alongside a numeric code
 * judged by isSuccess.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiStyleResponse(
    @field:SerializedName("msg")
    val message: String? = null,
    @field:SerializedName("code")
    val code: Int? = 0,
    @field:SerializedName("data_status")
    val status: String? = "",
    @field:SerializedName("data")
    val data: List<AiStyleImage>? = null
) : Serializable {
    /**
     * A null code gives false; 204 gives true, 404 gives false.
     */
    fun isSuccess(): Boolean {
        return code != null && code in 200..299
    }
}
