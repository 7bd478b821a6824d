/*
 * Holds a task reply with string data and a code checked against two ranges.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiTaskResponse(
    @field:SerializedName("msg")
    val message: String? = null,
    @field:SerializedName("code")
    val code: Int? = 0,
    @field:SerializedName("data_status")
    val status: String? = "",
    @field:SerializedName("data")
    val data: List<String>? = null
) : Serializable {
    /**
     * 404 is a client error; null and 503 are not.
     */
    fun isClientError(): Boolean {
        return code != null && code in 400..499
    }

    /**
     * The ranges don't overlap, so at most one check is true.
     */
    fun isSuccess(): Boolean {
        return code != null && code in 200..299
    }
}
