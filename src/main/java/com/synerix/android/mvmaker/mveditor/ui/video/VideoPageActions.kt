/*
 * Dispatches on kind through invoke. Kinds 0, 1 and 6 fill a Bundle and return Unit, and kinds 2
 * to 5 and 7 return a Boolean from checkMedia. Any other kind writes two extras to an Intent. The
 * companion holds one shared instance per kind.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import android.os.Bundle
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial

/**
 * Shared callbacks of the video page, selected by [kind]: bundle fillers for events,
 * media filters and the IAP intent setter.
 */
class VideoPageActions(@JvmField val kind: Int) : (Any?) -> Any {

    /**
     * Kinds 2 to 5 all run the same blank-path test, whatever their constant names say. Every
     * other kind returns true when stockInfo is not a BaseMaterial, or is one whose isPrepared()
     * returns true.
     */
    fun checkMedia(info: MediaInfo): Boolean {
        return when (kind) {
            2, 3, 4, 5 -> info.localPath.isBlank()
            else -> info.stockInfo !is BaseMaterial || (info.stockInfo as BaseMaterial).isPrepared()
        }
    }

    fun fillBundle(bundle: Bundle) {
        when (kind) {
            0 -> bundle.putString("from", "edit_editpage")
            1 -> bundle.putString("from", "edit_import")
            else -> bundle.putString("entrance", "video_page")
        }
    }

    /**
     * The argument is cast to the type that the kind expects, so a mismatched or null argument
     * throws instead of being ignored.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0, 1, 6 -> fillBundle(arg as Bundle)
            2, 3, 4, 5, 7 -> return checkMedia(arg as MediaInfo)
            else -> {
                val intent = arg as Intent
                intent.putExtra("entrance", "material")
                intent.putExtra("type", "vidma")
            }
        }
        return Unit
    }

    companion object {

        @JvmField
        val EDIT_PAGE_SOURCE = VideoPageActions(0)

        @JvmField
        val IMPORT_SOURCE = VideoPageActions(1)

        @JvmField
        val LOCAL_VIDEO_FILTER = VideoPageActions(2)

        @JvmField
        val LOCAL_IMAGE_FILTER = VideoPageActions(3)

        @JvmField
        val LOCAL_AUDIO_FILTER = VideoPageActions(4)

        @JvmField
        val LOCAL_PATH_FILTER = VideoPageActions(5)

        @JvmField
        val VIDEO_PAGE_ENTRANCE = VideoPageActions(6)

        @JvmField
        val STOCK_MEDIA_FILTER = VideoPageActions(7)

        @JvmField
        val IAP_INTENT_SETTER = VideoPageActions(8)

    }
}
