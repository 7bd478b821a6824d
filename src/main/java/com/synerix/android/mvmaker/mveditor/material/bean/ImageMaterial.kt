/*
 * Maps one image hit from a stock search response onto the BaseMaterial download contract. prefix,
 * dirName, downloadUrl and extraInfo tell the base class what to fetch and where it goes, and
 * getFileName derives a stable local name. toMediaInfo turns the entry into a 3-second still clip
 * for the editor. That clip carries the downloaded path once the base reports isPrepared(), and
 * the material itself until then.
 */
package com.synerix.android.mvmaker.mveditor.material.bean

import android.text.TextUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import json.JsonFieldName

class ImageMaterial : BaseMaterial() {

    @JsonFieldName("id")
    private var id: String = ""

    @JsonFieldName("pageURL")
    private var pageURL: String = ""

    @JsonFieldName("type")
    private var type: String? = null

    @JsonFieldName("tags")
    private var tags: String? = null

    @JsonFieldName("previewURL")
    private var previewURL: String = ""

    @JsonFieldName("previewWidth")
    private var previewWidth: Int = 0

    @JsonFieldName("previewHeight")
    private var previewHeight: Int = 0

    @JsonFieldName("webformatURL")
    private var webformatURL: String = ""

    @JsonFieldName("webformatWidth")
    private var webformatWidth: Int = 0

    @JsonFieldName("webformatHeight")
    private var webformatHeight: Int = 0

    @JsonFieldName("largeImageURL")
    private var largeImageURL: String = ""

    @JsonFieldName("fullHDURL")
    private var fullHDURL: String? = null

    @JsonFieldName("imageURL")
    private var imageURL: String? = null

    @JsonFieldName("imageWidth")
    private var imageWidth: Int = 0

    @JsonFieldName("imageHeight")
    private var imageHeight: Int = 0

    @JsonFieldName("imageSize")
    private var imageSize: Long = 0

    override val prefix get() = id

    override val dirName get() = "image"

    /**
     * Prefers the full-HD link and falls back to largeImageURL when fullHDURL is null or empty.
     */
    override val downloadUrl: String? get() {
        return if (TextUtils.isEmpty(fullHDURL)) {
            largeImageURL
        } else {
            fullHDURL
        }
    }

    override val extraInfo get() = previewURL

    /**
     * The extension comes from the last path segment of downloadUrl with any query removed. A
     * segment like photo.png?w=640 yields .png, and a segment without a dot defaults to .jpg. The
     * base name hashes id plus previewURL, so the same hit maps to the same file name.
     */
    override fun getFileName(): String {
        var fileNameUrl = downloadUrl?.let {
            it.substring(it.lastIndexOf("/") + 1)
        }
        if (fileNameUrl?.contains("?") == true) {
            fileNameUrl = fileNameUrl.substring(0, fileNameUrl.indexOf("?"))
        }
        val ext = if (!TextUtils.isEmpty(fileNameUrl) && fileNameUrl != null && fileNameUrl.contains(".")) {
            fileNameUrl.substring(fileNameUrl.lastIndexOf("."))
        } else {
            ".jpg"
        }
        return "${(id + previewURL).hashCode()}$ext"
    }

    fun getMaterialId() = id

    fun toMediaInfo(): MediaInfo {
        return MediaInfo().apply {
            // id must be a decimal number, since toLong throws NumberFormatException on anything
            // else, including the empty default.
            id = this@ImageMaterial.id.toLong()
            mediaType = 1
            // Images get a nominal 300000 ms length but are trimmed to the first 3000 ms.
            durationMs = 300_000
            trimInMs = 0
            trimOutMs = 3000
            if (isPrepared()) {
                localPath = this@ImageMaterial.localPath ?: ""
            }
            // Not downloaded yet: keep the stock entry so it can be fetched later.
            if (localPath.isBlank()) {
                stockInfo = this@ImageMaterial
            }
            provider = "pixabay"
        }
    }
}
