/*
 * Gson envelope for an upload reply, holding a message, a code, a data status and a list of url
 * strings. The list is readable through getData and allUrl. isExist reads only the message, and
 * the other fields serve toString, equals and hashCode.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiImageUploadResponse(
    @SerializedName("msg")
    private val message: String? = null,
    @SerializedName("code")
    private val code: Int? = 0,
    @SerializedName("data_status")
    private val status: String? = "",
    @SerializedName("data")
    private val data: List<String>? = null
) : Serializable {

    /**
     * Returns the same list as allUrl; it is null if the reply had no data.
     */
    fun getData() = data

    /** The presigned upload urls the server gave (data). */
    val allUrl: List<String>?
        get() = data

    /**
     * Compares while ignoring case, so "EXIST" counts; a null message gives false.
     */
    val isExist: Boolean
        get() = "exist".equals(message, true)

    override fun toString(): String {
        return "AiImageUploadResponse(message=$message, code=$code, status=$status, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiImageUploadResponse) return false

        if (message != other.message) return false
        if (code != other.code) return false
        if (status != other.status) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the four fields that equals checks, using 31 as the multiplier and 0 for any null
     * field.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

}
