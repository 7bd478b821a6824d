/*
 * Describes a project cover: the image path, where the frame came from in its source, and the
 * captions and stickers drawn on it. It also holds the bitmaps, which are not saved. Stickers for
 * which isVip() is true change the cover's behaviour. Outside export, the cover is shown from
 * liteImgPath instead of path, and the validity checks test whichever file that choice selects.
 */
package com.synerix.android.media.editorbase.base

import android.text.TextUtils
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import json.JsonFieldName
import java.io.File

class CoverInfo(@JsonFieldName("source_type") var sourceType: Int = 1,
                @JsonFieldName("path") var path: String? = null) {

    @JsonFieldName("src_media_id")
    var srcMediaId: String? = null

    @JsonFieldName("image_src_file")
    var imageSrcFile: String? = null

    @JsonFieldName("lite_image_path")
    var liteImgPath: String? = null

    @JsonFieldName("src_pos_us")
    var coverPosUsAtFile: Long = 0

    @JsonFieldName("captions")
    @JvmField var captionItems: ArrayList<CaptionInfo>? = null

    @JsonFieldName("stickers")
    @JvmField var stickerItems: ArrayList<StickerInfo>? = null

    /** The cover as shown (the grabbed frame merged with its lite frame); not saved. */
    @Transient var bitmap: android.graphics.Bitmap? = null

    /** The frame grabbed without the cover's VIP stickers; not saved. */
    @Transient var entityBitmap: android.graphics.Bitmap? = null

    /** The frame grabbed with the cover's captions and stickers; not saved. */
    @Transient var fxBitmap: android.graphics.Bitmap? = null

    /**
     * Gives the same result as hasFlaggedSticker().
     */
    val isHasVipSticker: Boolean
        get() = hasFlaggedSticker()

    val captionJsonModelList: ArrayList<CaptionInfo>?
        get() = captionItems

    /**
     * Returns early when given the list the cover already holds, because clearing it first would
     * empty the source before addAll. Otherwise it replaces the contents, and the items themselves
     * are shared rather than copied.
     */
    fun setCaptionJsonModelList(list: ArrayList<CaptionInfo>) {
        if (list === captionItems) return
        if (captionItems == null) {
            captionItems = arrayListOf()
        } else {
            captionItems?.clear()
        }
        captionItems?.addAll(list)
    }

    val stickerList: ArrayList<StickerInfo>?
        get() = stickerItems

    /**
     * Works like setCaptionJsonModelList, but on the sticker list.
     */
    fun setStickerList(list: ArrayList<StickerInfo>) {
        if (list === stickerItems) return
        if (stickerItems == null) {
            stickerItems = arrayListOf()
        } else {
            stickerItems?.clear()
        }
        stickerItems?.addAll(list)
    }

    /**
     * Copies each caption and sticker with its own copy(). The result always has non-null caption
     * and sticker lists, empty when the source lists are null. None of the three bitmaps is
     * carried over.
     */
    fun copy(): CoverInfo {
        val coverInfo = CoverInfo(sourceType, path)
        if (coverInfo.captionItems == null) {
            coverInfo.captionItems = arrayListOf()
        }
        coverInfo.srcMediaId = this.srcMediaId
        coverInfo.imageSrcFile = this.imageSrcFile
        coverInfo.liteImgPath = this.liteImgPath
        coverInfo.coverPosUsAtFile = this.coverPosUsAtFile
        this.captionItems?.forEach {
            coverInfo.captionItems?.add(it.copy())
        }
        if (coverInfo.stickerItems == null) {
            coverInfo.stickerItems = arrayListOf()
        }
        this.stickerItems?.forEach {
            coverInfo.stickerItems?.add(it.copy())
        }
        return coverInfo
    }

    fun getDisplayPath(forExport: Boolean): String? {
        // With no VIP sticker, both modes use path. With a VIP sticker, export uses path and
        // display uses liteImgPath, either of which may be null.
        val rvPath: String? = if (!this.hasFlaggedSticker()) {
            this.path
        } else {
            if (forExport) {
                this.path
            } else {
                this.liteImgPath
            }
        }
        return rvPath
    }

    fun hasFlaggedSticker(): Boolean {
        val items = stickerItems
        // Returns false for a null or empty sticker list.
        return items?.any { it.isVip() } == true
    }

    fun isPathValid(): Boolean {
        val path = this.path
        var fileExit = false
        if (path != null && !TextUtils.isEmpty(path)) {
            val file = File(path)
            //验证封面图片是否正确
            if (file.exists() && file.length() > 1024) {
                fileExit = true
            }
        }
        return fileExit
    }

    /**
     * Applies the same existence and size test to the path that getDisplayPath chooses for the
     * given mode.
     */
    fun isDisplayPathValid(forExport: Boolean): Boolean {
        val lPathValue: String? = getDisplayPath(forExport)
        var fileExit = false
        if (lPathValue != null && !TextUtils.isEmpty(lPathValue)) {
            val mFile = File(lPathValue)
            if (mFile.exists() && mFile.length() > 1024) {
                fileExit = true
            }
        }
        return fileExit
    }
}
