package app.project

import com.synerix.android.media.editorbase.base.MediaInfo

/**
 * Makers of the placeholder items MediaGroup puts in album lists: a video item (kept first when a
 * group asks for one) and an image item (standing in when a group has no media at all). Both are
 * marked placeholder, so the editor never treats them as real clips.
 */
object PlaceholderFactories {
    @JvmField
    val VIDEO: () -> MediaInfo = { placeholder(0) }

    @JvmField
    val IMAGE: () -> MediaInfo = { placeholder(1) }

    /** mediaType 0 is a video, 1 an image. */
    private fun placeholder(mediaType: Int): MediaInfo = MediaInfo().apply {
        this.mediaType = mediaType
        placeholder = true
    }
}
