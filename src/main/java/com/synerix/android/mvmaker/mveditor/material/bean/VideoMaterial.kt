/*
 * Maps one video hit from a stock search response, whose videos object lists up to four
 * renditions. downloadUrl asks Material.bestFit to pick the rendition that BaseMaterial fetches.
 * extraInfo and getVideoUrl scan from tiny upward for the first available thumbnail or URL.
 * toMediaInfo then builds an editor clip whose length comes from the reported duration.
 */
package com.synerix.android.mvmaker.mveditor.material.bean

import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import json.JsonFieldName
import java.io.Serializable

class VideoMaterial : BaseMaterial() {

    @JsonFieldName("id")
    private var id: String = ""

    @JsonFieldName("type")
    private var type: String = ""

    @JsonFieldName("tags")
    private var tags: String? = null

    @JsonFieldName("duration")
    private var duration: Int = 0

    @JsonFieldName("videos")
    private var videos: Material? = null

    override val prefix get() = id

    override val dirName get() = "video"

    override val downloadUrl: String? get() {
        return videos?.bestFit?.url
    }

    override val extraInfo: String get() {
        return videos?.run {
            tiny?.thumbnail
                ?: small?.thumbnail
                ?: medium?.thumbnail
                ?: large?.thumbnail
        } ?: ""
    }

    fun getMaterialId() = id

    /**
     * Unlike downloadUrl, this returns the smallest present rendition's URL, and an empty string
     * when videos is absent.
     */
    fun getVideoUrl(): String {
        return videos?.run {
            tiny?.url
                ?: small?.url
                ?: medium?.url
                ?: large?.url
        } ?: ""
    }

    fun toMediaInfo(): MediaInfo {
        return MediaInfo().apply {
            // As with images, a non-numeric or empty id makes toLong throw.
            id = this@VideoMaterial.id.toLong()
            mediaType = 0
            // duration is multiplied by 1000, so a value of 12 gives a 12000 ms clip, which also
            // becomes the fixed length.
            durationMs = duration * 1000L
            fixedDurationMs = durationMs
            trimInMs = 0
            if (isPrepared()) {
                localPath = this@VideoMaterial.localPath ?: ""
            }
            // Not downloaded yet: keep the stock entry so it can be fetched later.
            if (localPath.isBlank()) {
                stockInfo = this@VideoMaterial
            }
            provider = "pixabay"
        }
    }

    inner class Material : Serializable {

        @JsonFieldName("large")
        var large: Video? = null
            private set

        @JsonFieldName("medium")
        var medium: Video? = null
            private set

        @JsonFieldName("small")
        var small: Video? = null
            private set

        @JsonFieldName("tiny")
        var tiny: Video? = null
            private set

        // Largest rendition within 1080p; otherwise medium or small if their size is known, else tiny.
        val bestFit: Video?
            get() {
                // Example: a large rendition at 3840x2160 fails because its shorter side exceeds
                // 1080, so a 1920x1080 medium with non-zero size wins. If nothing qualifies and
                // medium and small report no size, tiny is returned even when it is null, and
                // downloadUrl is then null.
                return when {
                    large?.isUsable == true -> large
                    medium?.isUsable == true -> medium
                    small?.isUsable == true -> small
                    tiny?.isUsable == true -> tiny
                    (medium?.size ?: 0L) > 0L -> medium
                    (small?.size ?: 0L) > 0L -> small
                    else -> tiny
                }
            }
    }

    inner class Video : Serializable {

        @JsonFieldName("url")
        var url: String = ""
            private set

        @JsonFieldName("width")
        private var width: Int = 0

        @JsonFieldName("height")
        private var height: Int = 0

        @JsonFieldName("size")
        var size: Long = 0
            private set

        @JsonFieldName("thumbnail")
        var thumbnail: String? = null
            private set

        /**
         * A rendition qualifies only when its shorter side is at most 1080 and its size is known,
         * so a portrait 1080x1920 passes.
         */
        val isUsable: Boolean
            get() = minOf(width, height) <= 1080 && size > 0
    }
}
