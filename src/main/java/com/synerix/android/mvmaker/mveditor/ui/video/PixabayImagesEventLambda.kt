/*
 * Puts the Pixabay image count into an event Bundle as text under the key num.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class PixabayImagesEventLambda(
    private val pixabayImages: Int
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putString("num", pixabayImages.toString())
    }
}
