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
) : Serializable
