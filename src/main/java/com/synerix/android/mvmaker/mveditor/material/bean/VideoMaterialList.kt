/*
 * Holds one page of video search results; only hits is exposed, and it stays null if the response
 * omits it.
 */
package com.synerix.android.mvmaker.mveditor.material.bean

import json.JsonFieldName
import java.io.Serializable
import java.util.ArrayList

class VideoMaterialList : Serializable {

    @JsonFieldName("total")
    private var total: Long = 0

    @JsonFieldName("totalHits")
    private var totalHits: Int = 0

    @JsonFieldName("hits")
    var hits: ArrayList<VideoMaterial>? = null
        private set
}
