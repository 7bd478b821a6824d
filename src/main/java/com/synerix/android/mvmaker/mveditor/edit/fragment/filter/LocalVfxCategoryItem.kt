/*
 * Category entry extending VfxCategoryItem with a sort value and its filter list mapped from JSON.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import json.JsonFieldName

class LocalVfxCategoryItem(
    name: String,
    id: String,
    var sort: Int = 0,
) : VfxCategoryItem(name, id) {
    @JsonFieldName("filters")
    var filters: List<FilterData>? = null
}
