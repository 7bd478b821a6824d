package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import ke.b_2
import java.io.Serializable

@Keep
data class AiTaskRequestBody(
    @field:b_2("check_time") val queryTimes: Int,
    @field:b_2("taskid") val taskId: String
) : Serializable
