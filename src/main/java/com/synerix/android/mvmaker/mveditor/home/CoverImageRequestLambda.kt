/*
 * Configures a Coil image request with the cover placeholder drawable and an ImageRequestCallback
 * built from the shared dispose ref and 3.
 */
package com.synerix.android.mvmaker.mveditor.home

import coil.request.ImageRequest
import com.vidma.editor.R
import kotlin.jvm.internal.Ref

internal class CoverImageRequestLambda(private val dispose: Ref.ObjectRef<*>) :
    (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.placeholder(R.drawable.item_cover_ph)
        builder.listener(ImageRequestCallback(dispose, 3))
    }
}
