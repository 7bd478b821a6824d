/*
 * Holds one keyframe's transform, opacity, volume, mask, custom filter intensity and adjust
 * intensities at timeUs, serialized under the JSON name on each field. Values come either from a
 * clip's MediaInfo through syncFromMediaInfo, which pulls mask data via syncMaskData and adjust
 * intensities via ensureAdjustGroupInfo, or from a caption at a given time. deepCopy duplicates
 * the nested mask and adjust objects so a copy can be edited alone. The custom filter intensity
 * has two marker values, -1.1 for unset and 1e-5 for set but hidden, which the has* properties
 * test.
 */
package com.synerix.android.media.editorbase.base

import com.meicam.sdk.NvsCaption
import com.meicam.sdk.NvsCompoundCaption
import json.JsonFieldName
import app.filters.MaskType
import copy.Copyable
import java.io.Serializable

class KeyframeInfo(
    @JsonFieldName("time_us")
    var timeUs: Long = 0L,
    @JsonFieldName("scale_x")
    var scaleX: Float = 0f,
    @JsonFieldName("scale_y")
    var scaleY: Float = 0f,
    @JsonFieldName("rotation_z")
    var rotationZ: Float = 0f,
    @JsonFieldName("translation_x")
    var translationX: Float = 0f,
    @JsonFieldName("translation_y")
    var translationY: Float = 0f,
    @JsonFieldName("opacity")
    var opacity: Float = 0f,
    @JsonFieldName("volume")
    var volume: Float? = null,
    @JsonFieldName("mask_keyframe")
    var maskKeyframe: MaskKeyframe? = null,
    // -1.1 marks an unset custom filter intensity
    @JsonFieldName("custom_filter_intensity")
    var customFilterIntensity: Float = -1.1f,
    @JsonFieldName("adjust_keyframe")
    var adjustGroupInfo: AdjustKeyframeGroupInfo? = null,
    @JsonFieldName("transform_opacity")
    var transformOpacity: Float = 1f,
    @JsonFieldName("rotation_x")
    var rotationX: Float = 0f,
    @JsonFieldName("rotation_y")
    var rotationY: Float = 0f
) : Serializable, Copyable<KeyframeInfo> {
    /**
     * Builds a keyframe from a background transform only; volume, mask and adjust stay null,
     * filter intensity stays unset at -1.1, transformOpacity is 1 and rotationX and rotationY are
     * 0.
     */
    constructor(
        timeUs: Long,
        backgroundInfo: BackgroundInfo
    ) : this(
        timeUs,
        backgroundInfo.scaleX,
        backgroundInfo.scaleY,
        backgroundInfo.rotation,
        backgroundInfo.transX,
        backgroundInfo.transY,
        backgroundInfo.opacity
    )

    /**
     * Copies the clip's values into this keyframe, mask first. An adjust entry with no vfxSegment
     * is written as -1.1, and each entry creates the adjust group if it is missing, even when
     * getAdjustForType finds no slot for its type; an empty adjust list leaves adjustGroupInfo as
     * it was.
     */
    fun syncFromMediaInfo(mediaInfo: MediaInfo) {
        syncMaskData(mediaInfo.maskData)
        mediaInfo.backgroundInfo.let {
            scaleX = it.scaleX
            scaleY = it.scaleY
            rotationZ = it.rotation
            translationX = it.transX
            translationY = it.transY
            opacity = it.opacity
        }
        transformOpacity = mediaInfo.blendingInfo.opacity
        mediaInfo.transform2DInfo.let {
            rotationX = it.rotationX
            rotationY = it.rotationY
        }
        mediaInfo.volumeInfo.let {
            // A volume of exactly 1 is stored as null.
            // getVolumeOrDefault reads a null volume as 1.
            volume = if (it.effectiveVolume != 1f) it.effectiveVolume else null
        }
        customFilterIntensity = mediaInfo.filterData.filterInfo?.vfxSegment?.intensity
            ?: -1.1f

        mediaInfo.filterData.adjustInfoList.forEach {
            val intensity = it.vfxSegment?.intensity ?: -1.1f
            val adjustForType = ensureAdjustGroupInfo().getAdjustForType(it.type)
            adjustForType?.intensity = intensity
        }
    }

    /**
     * Creates the adjust group lazily so callers can always write into it; once set, the same
     * group is reused.
     */
    fun ensureAdjustGroupInfo(): AdjustKeyframeGroupInfo {
        if (adjustGroupInfo == null) {
            adjustGroupInfo = AdjustKeyframeGroupInfo()
        }
        return adjustGroupInfo!!
    }

    fun getVolumeOrDefault() = volume ?: 1f

    fun syncMaskData(maskData: MaskData) {
        // With no mask, an existing MaskKeyframe object is kept but its feather and region are
        // cleared; if there is none, none is created.
        if (maskData.type == MaskType.NONE.typeId) {
            maskKeyframe?.regionalFeatherWidth = 0.0f
            maskKeyframe?.regionInfo = null
        } else {
            if (maskKeyframe == null) {
                maskKeyframe = MaskKeyframe()
            }
            maskKeyframe?.syncFrom(maskData)
        }
    }

    /**
     * Arguments follow the primary constructor's order; the nested mask and adjust objects are
     * copied so edits to the copy do not reach this keyframe.
     */
    override fun deepCopy(): KeyframeInfo = KeyframeInfo(
        timeUs,
        scaleX,
        scaleY,
        rotationZ,
        translationX,
        translationY,
        opacity,
        volume,
        maskKeyframe?.deepCopy(),
        customFilterIntensity,
        adjustGroupInfo?.deepCopy(),
        transformOpacity,
        rotationX,
        rotationY
    )

    fun syncFromCaption(caption: NvsCaption, time: Long) {
        // The caption's keyframe time is set before any value is read, and the track opacity is
        // read at that same time. A null translation leaves translationX and translationY as they
        // were.
        caption.setCurrentKeyFrameTime(time)
        scaleX = caption.scaleX
        scaleY = caption.scaleY
        caption.captionTranslation?.let {
            translationX = it.x
            translationY = it.y
        }
        rotationZ = caption.rotationZ
        opacity = caption.opacity
        transformOpacity = caption.getFloatValAtTime("Track Opacity", time).toFloat()
    }

    /**
     * Same reads as syncFromCaption, for a compound caption.
     */
    fun syncFromCompoundCaption(caption: NvsCompoundCaption, time: Long) {
        caption.setCurrentKeyFrameTime(time)
        scaleX = caption.scaleX
        scaleY = caption.scaleY
        caption.captionTranslation?.let {
            translationX = it.x
            translationY = it.y
        }
        rotationZ = caption.rotationZ
        opacity = caption.opacity
        transformOpacity = caption.getFloatValAtTime("Track Opacity", time).toFloat()
    }

    override fun toString(): String {
        return "KeyframeInfo(timeUs=$timeUs, scaleX=$scaleX, scaleY=$scaleY, rotationZ=$rotationZ, translationX=$translationX, translationY=$translationY, opacity=$opacity, maskKeyframe=$maskKeyframe" +
                " customFilterIntensity: ${customFilterIntensity})"
    }

    /**
     * Multiplies both axes, so 0.5 and 0.8 scaled by 2 become 1.0 and 1.6.
     */
    fun scaleBy(scale: Float) {
        scaleX *= scale
        scaleY *= scale
    }

    /**
     * True when the adjust group reports a valid intensity for any default adjust type; false when
     * there is no adjust group.
     */
    val hasAnyAdjustType: Boolean
        get() {
            return AdjustKeyframeGroupInfo.LAZY_DEFAULT.value.any { type ->
                adjustGroupInfo?.isIntensityValid(type) ?: false
            }
        }

    val hasCustomFilterIntensity: Boolean
        get() {
            return -1.1f != customFilterIntensity
        }

    /**
     * -1.1 gives false (unset), 1e-5 gives false (disabled), 0.8 gives true.
     */
    val hasVisibleCustomFilter: Boolean
        get() {
            return hasCustomFilterIntensity && customFilterIntensity != 1e-5f
        }

    // 1e-5 keeps the custom filter set while making it invisible
    fun disableCustomFilter() {
        customFilterIntensity = 1e-5f
    }

    fun hasAdjustType(type: String): Boolean {
        return adjustGroupInfo?.isAdjustValid(type) ?: false
    }
}
