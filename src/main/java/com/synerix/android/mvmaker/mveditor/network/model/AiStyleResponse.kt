package com.synerix.android.mvmaker.mveditor.network.model

import ke.b_2
import java.io.Serializable

data class AiStyleResponse(
    @field:b_2("msg")
    val message: String? = null,
    @field:b_2("code")
    val code: Int? = 0,
    @field:b_2("data_status")
    val status: String? = "",
    @field:b_2("data")
    val data: List<AiStyleImage>? = null
) : Serializable {
    /**
     * Both a null code and the default 0 fall outside 200..299, so a missing code counts as
     * failure.
     */
    fun isSuccess(): Boolean {
        return code != null && code in 200..299
    }
}
