package com.synerix.android.mvmaker.mveditor.network.model

import ke.b_2
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; id and level carry
 * no b_2 annotation.
 */
data class AiStyleImage(
    val id: String? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("short_name")
    val shortName: String? = null,

    @field:b_2("image_url")
    val imageUrl: String? = null,

    val level: Int = 0,

    @field:b_2("update_time")
    val updateTime: String? = null,
) : Serializable
