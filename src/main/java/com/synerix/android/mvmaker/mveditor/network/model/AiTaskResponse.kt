package com.synerix.android.mvmaker.mveditor.network.model

import ke.b_2
import java.io.Serializable

data class AiTaskResponse(
    @field:b_2("msg")
    val message: String? = null,
    @field:b_2("code")
    val code: Int? = 0,
    @field:b_2("data_status")
    val status: String? = "",
    @field:b_2("data")
    val data: List<String>? = null
) : Serializable {
    /**
     * A null or default 0 code is neither a client error nor a success, so callers need a third
     * branch.
     */
    fun isClientError(): Boolean {
        return code != null && code in 400..499
    }

    fun isSuccess(): Boolean {
        return code != null && code in 200..299
    }
}
