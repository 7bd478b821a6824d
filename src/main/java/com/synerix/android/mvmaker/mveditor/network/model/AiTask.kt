/*
 * Carries a task id read from the JSON key taskid; defaults to empty.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiTask(
    @field:SerializedName("taskid")
    val taskId: String? = ""
) : Serializable
