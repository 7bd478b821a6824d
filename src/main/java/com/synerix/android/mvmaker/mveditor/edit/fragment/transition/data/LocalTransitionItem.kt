/*
 * Gson-mapped, serializable record of one transition entry, with id, name and dir each defaulting
 * to empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocalTransitionItem : Serializable {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("dir")
    val dir: String = ""
}
