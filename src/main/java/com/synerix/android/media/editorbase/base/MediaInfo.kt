/*
 * MediaInfo is a ClipInfo subclass that adds the metadata of a picked media item: identity, type,
 * resolution, rotation, audio and stock details, and flags for reverse, freeze and
 * picture-in-picture. Fields marked @JsonFieldName carry explicit keys, and @Transient fields are
 * JVM-transient. deepCopy writes both the inherited and the own state into a fresh instance.
 * revert swaps the playing file for a reversed one, mirrors the trim range, and, given a clip,
 * pushes the change to it and reads the clip's timing back.
 */
package com.synerix.android.media.editorbase.base

import android.text.TextUtils
import android.text.format.DateUtils

import androidx.annotation.Keep

import coil.fetch.d_2

import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.meicam.sdk.NvsVideoClip

import json.JsonFieldName

import copy.Copyable

import paths.fileName

@Keep
class MediaInfo : ClipInfo(), Copyable<MediaInfo> {

    @JsonFieldName(value = "media_name")
    var name: String = ""

    @JsonFieldName(value = "id")
    var id = 0L
    @JsonFieldName(value = "size")
    var size = 0
    @JsonFieldName(value = "bucket_name")
    var bucketName = ""
    @JsonFieldName(value = "artist")
    var artist = ""
    @JsonFieldName(value = "duration_ms")
    var durationMs = 0L
    @Transient
    var fixedDurationMs = 0L
    @JsonFieldName(value = "media_type")
    var mediaType = 0
    @JsonFieldName(value = "source_category")
    var sourceCategory = 4
    @Transient
    var selected = false
    @Transient
    var selectedIndex = -1
    @JsonFieldName(value = "resolution")
    var resolution: Pair<Int, Int> = Pair(0, 0) // 分辨率信息
    @JsonFieldName(value = "stream_rotation")
    var streamRotation = 0
    @JsonFieldName(value = "category_name")
    var categoryName = ""
    @JsonFieldName(value = "audio_id")
    var audioId = ""
    @JsonFieldName(value = "audio_Info")
    var audioInfo = AudioInfo()
    @JsonFieldName(value = "covert_path")
    var convertPath = ""
    @Transient
    var vidmaStockSize = ""

    @JsonFieldName(value = "process_info")
    var processInfo: ProcessInfo? = null

    // 是否需要创建Nvs对象的缩略图
    @Transient
    var needNvsThumbnail = false

    @Transient
    var needFixInfo = false

    @JsonFieldName(value = "pip_source")
    var pipSource = PIP_SOURCE_LOCAL_ALBUM

    @JsonFieldName(value = "is_vip_sticker")
    var isVipSticker: Boolean = false

    @JsonFieldName(value = "is_freeze_frame")
    var isFreezeFrame: Boolean = false

    /** isFreezeFrame under the name the freeze step sets. */
    var freezeFrame: Boolean
        @JvmName("getFreezeFrameFlag") get() = isFreezeFrame
        @JvmName("setFreezeFrameFlag") set(value) { isFreezeFrame = value }

    @JsonFieldName(value = "freeze_source_id")
    var freezeSourceId: String? = null

    @JsonFieldName(value = "is_reverse")
    var isReverse: Boolean = false

    @Transient
    @JvmField var stockInfo: Any? = null

    fun getStockInfo() = stockInfo

    @Transient
    @JvmField var provider: String? = null

    fun getProvider() = provider

    @JsonFieldName(value = "isNonCommercial")
    var isNonCommercial = false

    /** [isNonCommercial] under the name the auto music panel sets it by. */
    var nonCommercial: Boolean
        @JvmName("nonCommercialValue") get() = isNonCommercial
        @JvmName("nonCommercialSet") set(value) { isNonCommercial = value }

    @JsonFieldName(value = "extraInfo")
    var extraInfo: String? = null

    @JsonFieldName(value = "target_usage")
    var targetUsage = ""

    @JsonFieldName(value = "is_vip_stock")
    var isVipStock: Boolean = false

    @JsonFieldName(value = "resource_category")
    var resourceCategory: String = ""

    @Transient
    var resourceId = -1

    /**
     * For a reversed clip the name comes from convertPath, which revert fills with the pre-reverse
     * path. For example "/a/clip.mp4" gives "clip_" followed by the fileName of that path. A path
     * without "/" or "." is used whole at each step.
     */
    fun getNameFromPath(): String {
        val localPath = if (isReverse) convertPath else localPath
        val fileName: String = localPath.substringAfterLast("/", localPath)
        val displayName: String = fileName.substringBeforeLast(".")
        return "${displayName}_${localPath.fileName}"
    }

    fun getNameFromPath(curPath: String):String{
        val fileName: String = curPath.substringAfterLast("/", curPath)
        val displayName: String = fileName.substringBeforeLast(".")
        return "${displayName}_${curPath.fileName}"
    }

    override fun deepCopy() = MediaInfo().also { deepCopy(it) }

    /** A copy for filling a template slot: deepCopy, which keeps the slot's mapIndex. */
    fun deepCopyWithMapIndex(): MediaInfo = deepCopy()

    /**
     * Lists are copied into new ArrayLists that share their elements, and nested info objects are
     * deep-copied. fixedDurationMs, needFixInfo and resourceId are not written, so the target
     * keeps its own values for them.
     */
    fun deepCopy(target: MediaInfo) {
        target.uuid = uuid
        target.localPath = localPath
        target.placeHolderFilePath = placeHolderFilePath
        target.mimeType = mimeType
        target.trimInMs = trimInMs
        target.trimOutMs = trimOutMs
        target.volumeInfo = volumeInfo.deepCopy()
        target.voiceFxInfo = voiceFxInfo?.deepCopy()
        target.inPointMs = inPointMs
        target.outPointMs = outPointMs
        target.audioTrackIndex = audioTrackIndex
        target.transform2DInfo = transform2DInfo.deepCopy()
        target.backgroundInfo = backgroundInfo.deepCopy()
        target.transitionInfo = transitionInfo?.deepCopy()
        target.speedInfo = speedInfo.deepCopy()
        target.filterInfo = filterInfo?.deepCopy()
        target.filterInfoList = ArrayList(filterInfoList)
        target.filterData = filterData.deepCopy()
        target.isMissingFile = isMissingFile
        target.placeholder = placeholder
        target.pipUITrack = pipUITrack
        target.blendingInfo = blendingInfo.deepCopy()
        target.maskInfo = maskInfo?.deepCopy()
        target.maskData = maskData.deepCopy()
        target.keyframeList = ArrayList(keyframeList)
        target.animationInfo = animationInfo?.copy()
        target.name = name
        target.id = id
        target.size = size
        target.bucketName = bucketName
        target.artist = artist
        target.durationMs = durationMs
        target.mediaType = mediaType
        target.sourceCategory = sourceCategory
        target.selected = selected
        target.selectedIndex = selectedIndex
        target.resolution = Pair(resolution.first, resolution.second)
        target.streamRotation = streamRotation
        target.categoryName = categoryName
        target.audioId = audioId
        target.audioInfo = audioInfo.deepCopy()
        target.convertPath = convertPath
        target.needNvsThumbnail = needNvsThumbnail
        target.pipSource = pipSource
        target.stockInfo = stockInfo
        target.provider = provider
        target.isNonCommercial = isNonCommercial
        target.extraInfo = extraInfo
        target.targetUsage = targetUsage
        target.isVipSticker = isVipSticker
        target.isFreezeFrame = isFreezeFrame
        target.freezeSourceId = freezeSourceId
        target.fixed = fixed
        target.isReverse = isReverse
        target.orderNum = orderNum
        target.isMergedClip = isMergedClip
        target.mapIndex = mapIndex
        target.vidmaStockSize = vidmaStockSize
        target.isVipStock = isVipStock
        target.resourceCategory = resourceCategory
        // Clearing first makes the target's beat list an exact copy even when the target is
        // reused.
        target.audioBeatList.clear()
        target.audioBeatList.addAll(audioBeatList)
        target.processInfo = processInfo?.deepCopy()
    }

    companion object {

        const val TARGET_USAGE_FREEZE = "Freeze"

        const val PIP_SOURCE_LOCAL_ALBUM = 0

        const val PIP_SOURCE_STICKER_BOARD = 1

        const val TYPE_VIDEO = 0

        const val TYPE_IMAGE = 1

        const val TYPE_AUDIO = 2

        const val TYPE_GIF = 3

        const val TYPE_PIXABAY_LOGO = 4

        const val TYPE_LOADING = 5

        const val TYPE_SEARCH=6

        const val TYPE_EMPTY = 7

        const val TYPE_ALBUM_VIDEO = 8

        const val TYPE_ALBUM_PHOTO = 9
    }

    fun setStockInfo(it: Any?) {
        stockInfo = it
    }

    fun setProvider(it: String?) {
        provider = it
    }

    fun canShowDuration(): Boolean {
        return mediaType == TYPE_VIDEO && localPath.isNotEmpty()
    }

    /** [getAudioType] as a property, for the Kotlin callers. */
    val audioType: String
        @JvmName("audioTypeValue") get() = getAudioType()

    fun getAudioType(): String {
        return audioInfo.getSourceName()
    }

    /**
     * Uses fixedDurationMs, not durationMs. A video with 125000 ms shows "02:05", a negative value
     * shows "00:00", and any non-video gives an empty string.
     */
    fun getDurationDesc(): String {
        return when {
            fixedDurationMs < 0L && mediaType == TYPE_VIDEO -> DateUtils.formatElapsedTime(0L)
            mediaType == TYPE_VIDEO -> DateUtils.formatElapsedTime(fixedDurationMs / 1000)
            else -> ""
        }
    }

    val isImage: Boolean
        get() = mediaType == TYPE_IMAGE

    val isGif: Boolean
        get() = mediaType == TYPE_GIF

    val isImageOrGif: Boolean
        get() = isImage || isGif

    val isVideo: Boolean
        get() = mediaType == TYPE_VIDEO

    val isAudio: Boolean
        get() = mediaType == TYPE_AUDIO

    val isPipFromAlbum: Boolean
        get() = pipSource == PIP_SOURCE_LOCAL_ALBUM

    val isPipFromStickerBoard: Boolean
        get() = pipSource == PIP_SOURCE_STICKER_BOARD

    /**
     * The codes 0 to 3 stand for quarter turns, and any other value is printed as the raw number.
     */
    private val streamRotationDesc: String
        get() = when (streamRotation) {
            0 -> "VIDEO_ROTATION_0"
            1 -> "VIDEO_ROTATION_90"
            2 -> "VIDEO_ROTATION_180"
            3 -> "VIDEO_ROTATION_270"
            else -> streamRotation.toString()
        }

    val info: String
        get() = "resolution: $resolution, Duration: $durationMs, streamRotation: $streamRotation($streamRotationDesc)"

    // 名称为空时取路径中的文件名
    val showName: String
        get() = name.ifEmpty { null } ?: localPath.substringAfterLast("/", localPath)

    /**
     * The height is floored at 1, so 1920x1080 gives about 1.78 and a zero height returns the
     * width itself. Any failure is rethrown with the info text attached.
     */
    fun getWhRatio(): Float {
        return runCatching {
            resolution.first.toFloat() * 1.0f / (resolution.second).coerceAtLeast(1)
        }.getOrElse { throw Exception("Get whRatio failed: $info", it) }
    }

    /**
     * With checkPath, a matting flag also needs a vfx object, a non-empty segment filter path, and
     * d_2.C to accept that path. Without it, the presence of mattingInfo is enough.
     */
    fun hasMattingFlag(checkPath: Boolean = false): Boolean {
        if (checkPath) {
            val hasVfx = filterData.mattingInfo?.vfx != null
            val path = filterData.mattingInfo?.vfxSegment?.filterPath
            return hasVfx && !TextUtils.isEmpty(path) && d_2.C(path)
        }
        return filterData.mattingInfo != null
    }

    /**
     * The current valid path moves to convertPath and isReverse toggles, so calling revert again
     * with that path swaps back.
     */
    fun revert(clip: NvsVideoClip?, revert: String) {
        val oldPath = validFilePath
        localPath = revert
        convertPath = oldPath
        isReverse = !isReverse

        // Trim points
        val tmpTrimInFromZero = trimInMs
        val tmpTrimOutFromZero = trimOutMs
        trimInMs = durationMs - tmpTrimOutFromZero
        trimOutMs = durationMs - tmpTrimInFromZero
        // Inside run, trimIn, trimOut, inPoint and outPoint are read from the clip in
        // microseconds, hence the ×1000 and ÷1000. The trim point moves by (10000 − 4000 − 1000) ×
        // 1000 = 5000000 in the example, and the clip's values then replace the computed ones.
        clip?.run {
            // stopSync runs before the file path and trim of the clip change.
            StreamingContextController.stopSync()
            changeFilePath(revert)
            moveTrimPoint((durationMs - tmpTrimOutFromZero - tmpTrimInFromZero) * 1000)
            trimInMs = trimIn / 1000
            trimOutMs = trimOut / 1000
            inPointMs = inPoint / 1000
            outPointMs = outPoint / 1000
        }
    }

    override fun toString(): String {
        return "MediaInfo(name='$name', id=$id, size=$size" +
                ",isNonCommercial=$isNonCommercial" +
                ",extraInfo=$extraInfo" +
                ", mimeType=$mimeType" +
                ", bucketName='$bucketName', localPath='$localPath" +
                "', duration=$durationMs, mediaType=$mediaType" +
                ", resolution=$resolution, transform2DInfo=$transform2DInfo"
    }
}
