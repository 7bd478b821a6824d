package com.synerix.android.mvmaker.mveditor.network.model

import ke.b_2
import java.io.Serializable

/**
 * taskId is nullable here but non-null in AiTaskRequestBody, so check it before building one.
 */
data class AiTask(
    @field:b_2("taskid")
    val taskId: String? = ""
) : Serializable
