/*
 * Pairs a task id with a query count, serialized under taskid and check_time.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AiTaskRequestBody(
    @field:SerializedName("check_time") val queryTimes: Int,
    @field:SerializedName("taskid") val taskId: String
) : Serializable
