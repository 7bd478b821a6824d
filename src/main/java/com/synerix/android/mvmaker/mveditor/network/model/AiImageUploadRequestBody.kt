/*
 * Gson request body that sends a user id and a list of urls under the keys user_id and urls.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AiImageUploadRequestBody(
    @SerializedName("user_id")
    val instanceId: String?,
    @SerializedName("urls")
    val urls: List<String>?
) : Serializable
