/*
 * Gson model whose templateIds list comes from the JSON "templateIds" array; @Keep stops shrinking
 * from removing it.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordTemplates(
    @field:SerializedName(value = "templateIds")
    val templateIds: List<String>
)
