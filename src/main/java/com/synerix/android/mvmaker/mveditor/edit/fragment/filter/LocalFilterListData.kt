/*
 * Serializable wrapper holding the category list read from the JSON key categoryList; it is null
 * until set.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import java.io.Serializable
import java.util.ArrayList
import json.JsonFieldName

class LocalFilterListData : Serializable {
    @JsonFieldName("categoryList")
    var categoryList: ArrayList<LocalVfxCategoryItem>? = null
}
