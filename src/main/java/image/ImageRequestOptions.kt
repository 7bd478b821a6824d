package image

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide options of the template covers in the home lists: cached on disk, decoded and source. */
object ImageRequestOptions {
    @JvmStatic
    fun create(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
