/*
 * Gson envelope for an image task reply, holding a message, a code, a data status and a task. Only
 * the task is readable from outside; the other fields feed toString, equals and hashCode.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and a key missing from
 * the JSON leaves code 0 and status empty.
 */
class AiImageResponse(
    @SerializedName("msg")
    private val message: String? = null,
    @SerializedName("code")
    private val code: Int? = 0,
    @SerializedName("data_status")
    private val status: String? = "",
    @SerializedName("data")
    private val task: AiTask? = null
) : Serializable {

    /**
     * Null when the reply carries no data.
     */
    fun getTask() = task

    override fun toString(): String {
        return "AiImageResponse(message=$message, code=$code, status=$status, task=$task)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiImageResponse) return false

        if (message != other.message) return false
        if (code != other.code) return false
        if (status != other.status) return false
        if (task != other.task) return false

        return true
    }

    /**
     * Folds the same four fields that equals compares, multiplying by 31 and counting null as 0,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (task?.hashCode() ?: 0)
        return result
    }

}
