/*
 * Fills a Bundle for one audio item: hands its category name, a "__" separator, its file
 * extension, the bundle and the key "id" to d_2.v, then stores the category name under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlin.jvm.internal.Lambda

class AudioItemEventLambda(
    private val audioItemComponent: AudioItemComponent
) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        d_2.v(
            audioItemComponent.categoryName, "__",
            audioItemComponent.fileExtension, bundle, "id"
        )
        bundle.putString("type", audioItemComponent.categoryName)
    }
}
