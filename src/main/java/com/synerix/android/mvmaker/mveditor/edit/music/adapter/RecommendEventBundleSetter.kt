/*
 * Bundle callback for the recommended-category tap event that puts the category's categoryName
 * under "type" and the fixed value "recommend" under "from".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem

internal class RecommendEventBundleSetter(private val item: AudioCategoryItem) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString(
                "type",
                item.category.categoryName
            )
            putString("from", "recommend")
        }
    }
}
