package com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean

import java.io.Serializable
import ke.b_2

class AssetsBgData : Serializable {

    /**
     * Defaults to null, not an empty list, so readers must null-check it.
     */
    @b_2("categoryList")
    var categoryList: ArrayList<BgCategory>? = null

    /**
     * Inner classes keep a reference to the enclosing AssetsBgData, so serializing one also
     * serializes that outer object.
     */
    inner class BgCategory : Serializable {
        @b_2("opId")
        var opId: String? = ""

        @b_2("name")
        var name: String? = ""

        @b_2("backgrounds")
        var backgrounds: ArrayList<AssetsBg>? = null
    }

    inner class AssetsBg : Serializable {
        @b_2("opId")
        var opId: String? = ""

        @b_2("path")
        var path: String? = ""

        @b_2("type")
        var type: String? = ""
    }
}
