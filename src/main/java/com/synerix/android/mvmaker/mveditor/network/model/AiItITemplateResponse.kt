/*
 * Gson envelope for a list of AI style models, holding a message, a code and a data status.
 * isSuccess judges the reply by its code alone, and getData hands back the styles.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiItITemplateResponse(
    @SerializedName("msg")
    private val message: String? = null,
    @SerializedName("code")
    private val code: Int? = 0,
    @SerializedName("data_status")
    private val status: String? = "",
    @SerializedName("data")
    private val data: List<AIStyleModel>? = null
) : Serializable {

    fun getData() = data

    /**
     * Uses the Int? overload of in, so a null code is false; the default 0 and a code of 300 are
     * false, while 204 is true.
     */
    val isSuccess
        get() = code in 200..299

    override fun toString(): String {
        return "AiItITemplateResponse(message=$message, code=$code, status=$status, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiItITemplateResponse) return false

        if (message != other.message) return false
        if (code != other.code) return false
        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, using 31 as the multiplier and 0 for null,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

}
