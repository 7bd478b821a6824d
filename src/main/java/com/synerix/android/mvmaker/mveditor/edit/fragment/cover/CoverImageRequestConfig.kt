/*
 * Configures a Coil image request for the crop activity: a placeholder while loading, software
 * bitmaps, and an ImageRequestCallback listener bound to that activity.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import coil.request.ImageRequest
import com.synerix.android.mvmaker.mveditor.home.ImageRequestCallback
import com.vidma.editor.R

class CoverImageRequestConfig(
    private val activity: CoverCropActivity
) : Function1<ImageRequest.Builder, Unit> {

    /**
     * Invokes the function.
     *
     * @param builder the request builder
     */
    override fun invoke(builder: ImageRequest.Builder) {
        builder.run {
            placeholder(R.drawable.placeholder_effect)
            // Hardware bitmaps do not allow their pixels to be read.
            allowHardware(false)
            listener(
                ImageRequestCallback(activity, 5)
            )
        }
    }
}
