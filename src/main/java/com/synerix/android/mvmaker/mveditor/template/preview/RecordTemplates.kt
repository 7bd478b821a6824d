package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.annotation.Keep

/**
 * Keeps the class and field from being renamed or stripped, so name-based serialization still
 * finds "templateIds".
 */
@Keep
data class RecordTemplates(
    @field:ke.b_2(value = "templateIds")
    val templateIds: List<String>
)
