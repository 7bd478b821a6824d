package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import ke.b_2
import java.io.Serializable

/**
 * Neither field has a default, so callers must pass both, even if null.
 */
@Keep
data class AiImageUploadRequestBody(
    @b_2("user_id")
    val instanceId: String?,
    @b_2("urls")
    val urls: List<String>?
) : Serializable
