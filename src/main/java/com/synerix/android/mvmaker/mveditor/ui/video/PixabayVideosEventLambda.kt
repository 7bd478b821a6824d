/*
 * Puts the Pixabay video count into an event Bundle as text under the key num.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class PixabayVideosEventLambda(
    private val pixabayVideos: Int
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putString("num", pixabayVideos.toString())
    }
}
