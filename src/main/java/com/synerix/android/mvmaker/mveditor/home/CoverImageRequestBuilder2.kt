/*
 * Sets up a Coil image request builder with the latest-cover placeholder drawable and an
 * ImageRequestCallback built from the shared dispose reference and the value 2.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import functions.Block1
import kotlin.jvm.internal.Ref

class CoverImageRequestBuilder2(private val dispose: Ref.ObjectRef<Any?>): Block1 {

    override fun invoke(o: Any): Any {
        val builder = o as coil.request.ImageRequest.Builder
        builder.apply {
            placeholder(R.drawable.item_cover_ph_latest)
            listener(ImageRequestCallback(dispose, 2))
        }
        // The builder is changed in place, so Unit is the only result.
        return Unit
    }
}
