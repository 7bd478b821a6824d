/*
 * Describes a stock item from the app's own catalogue that may be either a video or an image.
 * ResDownloader turns the raw cover, preview and download paths into public URLs on every read.
 * dirName decides the media kind. toMediaInfo hands the editor a clip that keeps this material as
 * its stock source, along with size, category, name and resource id.
 */
package com.synerix.android.mvmaker.mveditor.material.bean

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import json.JsonFieldName

class VidmaStockMaterial : BaseMaterial() {

    @JsonFieldName("duration")
    var duration = 0

    @JsonFieldName("vip")
    var vip = 0

    @JsonFieldName("id")
    var id = ""

    @JsonFieldName("file_type")
    var fileType = ""

    @JsonFieldName("stock_size")
    var stockSize = ""

    @JsonFieldName("cover_url")
    var coverUrl: String = ""
        get() = ResDownloader.buildPublicUrl(field, true)

    @JsonFieldName("preview_url")
    var previewUrl = ""

    @JsonFieldName("download_url")
    private var rawDownloadUrl: String = ""

    @JsonFieldName("category")
    var category = ""

    @JsonFieldName("file_name")
    var vidmaFileName = ""

    /**
     * Marked transient, so it is not written when the object is serialized; it starts at -1.
     */
    @JvmField
    @Transient
    var resourceId = -1


    override val dirName: String get() {
        // An item counts as video only when fileType ends in mp4 and duration is non-zero, so an
        // mp4 with duration 0 is treated as an image.
        return if (fileType.endsWith("mp4") && duration != 0) {
            "video"
        } else {
            "image"
        }
    }

    override var downloadUrl: String?
        get() {
        return ResDownloader.buildPublicUrl(rawDownloadUrl, true)
    }
        set(value) {
            // A null assignment is stored as an empty raw path.
            this.rawDownloadUrl = value ?: ""
        }

    override val extraInfo: String get() {
        return ResDownloader.buildPublicUrl(previewUrl, true)
    }

    fun getMaterialId(): String {
        return id
    }

    fun toMediaInfo(): MediaInfo {
        return MediaInfo().apply {
            // The string id is hashed rather than parsed, so non-numeric ids work here.
            id = this@VidmaStockMaterial.id.hashCode().toLong()
            mediaType = if (dirName == "video") {
                0
            } else {
                1
            }
            if (mediaType == 0) {
                // duration is used directly as milliseconds, without the factor of 1000 that
                // VideoMaterial applies.
                durationMs = duration.toLong()
                fixedDurationMs = durationMs
                trimInMs = 0
            } else {
                durationMs = 300_000
                trimInMs = 0
                trimOutMs = 3000
            }
            if (isPrepared()) {
                localPath = this@VidmaStockMaterial.localPath ?: ""
            }
            // Unlike the other materials, the stock source is kept even when a local path exists.
            stockInfo = this@VidmaStockMaterial
            provider = "vidma"
            vidmaStockSize = stockSize
            isVipStock = AdPolicy.isAdAllowed(vip)
            resourceId = this@VidmaStockMaterial.resourceId
            resourceCategory = category
            name = vidmaFileName
        }
    }

}
