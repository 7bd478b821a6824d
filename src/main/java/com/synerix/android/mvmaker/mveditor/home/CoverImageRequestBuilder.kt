/*
 * Configures a Coil image request for a cover with a placeholder drawable and a completion
 * listener.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R
import kotlin.jvm.internal.Ref
import coil.request.ImageRequest

class CoverImageRequestBuilder(private val dispose: Ref.ObjectRef<*>) : Function1<ImageRequest.Builder, Unit> {
    override fun invoke(it: ImageRequest.Builder) {
        it.apply {
            placeholder(R.drawable.item_cover_ph)
            // Kind 0 makes the listener dispose the Disposable held in the ref and clear it on
            // success.
            listener(ImageRequestCallback(dispose, 0))
        }
    }
}
