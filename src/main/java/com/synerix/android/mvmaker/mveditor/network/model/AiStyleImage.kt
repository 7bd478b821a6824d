package com.synerix.android.mvmaker.mveditor.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; id and level carry
 * no SerializedName annotation.
 */
data class AiStyleImage(
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("short_name")
    val shortName: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    val level: Int = 0,

    @field:SerializedName("update_time")
    val updateTime: String? = null,
) : Serializable
