/*
 * Writes the given image count into an event bundle as the string parameter "num".
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class ImageCountEventLambda(private val vidmaImages: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("num", vidmaImages.toString())
    }
}
