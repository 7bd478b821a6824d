package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import java.io.Serializable
import json.JsonFieldName

/**
 * Base category: name can be changed, id is fixed.
 */
open class VfxCategoryItem(
    @JsonFieldName("name")
    var name: String,
    @JsonFieldName("id")
    val id: String
) : Serializable {
    /** The category's name as the filter segments record it. */
    fun categoryName(): String = name

    /** What tells categories apart in the filter grid (its id). */
    fun getKey(): String = id
}
