/*
 * Serializable Gson root holding the transition categories; categoryList stays null when the
 * parsed JSON lacks it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TransitionData : Serializable {
    @SerializedName("categoryList")
    val categoryList: ArrayList<TransitionCategory>? = null
}
