/*
 * Holds Gson-mapped background data: a category list, each category with an id, a name and its own
 * list of backgrounds, each with an id, a path and a type.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AssetsBgData : Serializable {

    @SerializedName("categoryList")
    var categoryList: ArrayList<BgCategory>? = null

    /**
     * As inner classes, BgCategory and AssetsBg each hold a reference to an enclosing AssetsBgData
     * instance.
     */
    inner class BgCategory : Serializable {
        @SerializedName("opId")
        var opId: String? = ""

        @SerializedName("name")
        var name: String? = ""

        @SerializedName("backgrounds")
        var backgrounds: ArrayList<AssetsBg>? = null
    }

    inner class AssetsBg : Serializable {
        @SerializedName("opId")
        var opId: String? = ""

        @SerializedName("path")
        var path: String? = ""

        @SerializedName("type")
        var type: String? = ""
    }
}
