/*
 * Serializable filter entry whose four fields map to JSON keys of the same names; the strings
 * default to empty and isVip to false.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import java.io.Serializable
import json.JsonFieldName

class FilterData : Serializable {

    @JsonFieldName("isVip")
    var isVip: Boolean = false

    @JsonFieldName("name")
    var name: String = ""

    @JsonFieldName("src")
    var src: String = ""

    @JsonFieldName("cover")
    var cover: String = ""
}
