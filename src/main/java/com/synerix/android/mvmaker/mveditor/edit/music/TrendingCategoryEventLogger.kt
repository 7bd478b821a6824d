/*
 * Writes an id key made of trending, two underscores and the item's file extension, for example
 * trending__mp3 when that extension is mp3.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class TrendingCategoryEventLogger(private val audioItemComponent: AudioItemComponent) : (Bundle) -> Unit {
    private val categoryName = "trending"

    override fun invoke(bundle: Bundle) {
        bundle.putString("id", "${categoryName}__${audioItemComponent.getFileExtension()}")
    }
}
