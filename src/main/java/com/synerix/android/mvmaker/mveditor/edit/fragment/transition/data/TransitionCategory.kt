/*
 * Gson-mapped, serializable category with an id, a name and its transitions list, which stays null
 * when the JSON omits it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TransitionCategory : Serializable {

    @SerializedName("transitions")
    val transitions: ArrayList<LocalTransitionItem>? = null

    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""
}
