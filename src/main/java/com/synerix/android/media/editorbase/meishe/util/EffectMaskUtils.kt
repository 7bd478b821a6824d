/*
 * Writes keyframed and static parameters onto Meishe SDK effects: stereo audio gain, background
 * transform and opacity, caption keys, mask region and feather, and custom filter intensity. Most
 * setters address the fx by fixed parameter names at a keyframe time shifted by a caller-supplied
 * offset. Custom filter intensity takes a separate path. The fx's attached filter type picks the
 * value from the keyframe, findNormalVfx locates the owning NormalVFX on the media's filters, and
 * the value goes into that VFX's ClipIntensityTracker curve instead of onto the fx. Readers sample
 * the same parameter names back at a given time into fresh info objects.
 */
package com.synerix.android.media.editorbase.meishe.util

import android.graphics.Color
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.Transform2DInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.vfx.NormalVFX
import com.meicam.sdk.NvsAudioFx
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsCompoundCaption
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsVideoFx
import app.shared.j_2
import logging.LogConfig

/**
 * Holds no state, and every function is JvmStatic, so Java callers use plain static calls.
 */
object EffectMaskUtils {

    /**
     * Writes the same volume to the left and right channels at one time (keyframe time plus
     * offsetUs), so both channels always carry matching keyframes.
     */
    @JvmStatic fun applyAudioGainKeyframe(fx: NvsAudioFx, keyframe: KeyframeInfo, offsetUs: Long) {
        fx.setFloatValAtTime("Left Gain", keyframe.getVolumeOrDefault().toDouble(), keyframe.timeUs + offsetUs)
        fx.setFloatValAtTime("Right Gain", keyframe.getVolumeOrDefault().toDouble(), keyframe.timeUs + offsetUs)
    }

    /**
     * Keys one background frame: scale, translation and rotation come from backgroundInfo, but
     * opacity comes from blendingInfo. The time is offsetUs plus the project's transition offset
     * for this media.
     */
    @JvmStatic fun applyBackgroundKeyframe(fx: NvsVideoFx, project: MediaEditProject, info: MediaInfo, offsetUs: Long) {
        // Media whose file is missing gets no keyframe, and no log is written.
        if (info.isMissingFile) {
            return
        }
        val transitionOffset = project.getTransitionOffsetMs(info)
        setTransformKeyframes(
            fx,
            info.backgroundInfo.scaleX.toDouble(),
            info.backgroundInfo.scaleY.toDouble(),
            info.backgroundInfo.transX.toDouble(),
            info.backgroundInfo.transY.toDouble(),
            info.backgroundInfo.rotation.toDouble(),
            info.blendingInfo.opacity.toDouble(),
            offsetUs + transitionOffset
        )
    }

    /**
     * Dispatches on the concrete caption class. Any other NvsFx subtype is ignored without error.
     */
    @JvmStatic fun applyCaptionKeyframe(fx: NvsFx, keyframeInfo: KeyframeInfo) {
        when (fx) {
            is NvsTimelineCaption -> {
                j_2.c(fx, keyframeInfo)
            }
            is NvsCompoundCaption -> {
                j_2.b(fx, keyframeInfo)
            }
        }
    }

    /**
     * Stores one keyframe's intensity in the matching NormalVFX's intensity tracker, not on the
     * fx. Passing delegateUpdates as true switches that tracker's enabled flag off. The method
     * returns early when the type attachment is missing, the value is the sentinel, no VFX
     * matches, or the project has no clip for the media. Those cases log at level 5 here, except a
     * missing VFX, which findNormalVfx logs itself.
     */
    @JvmStatic fun applyCustomFilterIntensityKeyframe(
        fx: NvsVideoFx,
        editProject: MediaEditProject,
        keyframeInfo: KeyframeInfo,
        mediaInfo: MediaInfo,
        delegateUpdates: Boolean
    ) {
        // The tracker point's time is the keyframe time plus the transition offset; for example,
        // keyframe 2000000 with offset 500000 is stored at 2500000.
        val timeUs = keyframeInfo.timeUs + editProject.getTransitionOffsetMs(mediaInfo)
        // The safe cast turns any non-String attachment into null, which then takes the null
        // branch below.
        val adjustType = fx.getAttachment("FILTER_TYPE_CUSTOM_VIDMA") as? String
        // -1.1 marks an unsupported adjust type
        val intensityValue: Float? = when (adjustType) {
            "normal" -> keyframeInfo.customFilterIntensity
            // With no type attached, this logs and yields null, which the check below treats the
            // same as the sentinel.
            null -> {
                if (LogConfig.isLoggable(5)) {
                    val message =
                        "method->applyCustomFilterIntensityKeyframe [invalid type: $adjustType timeUs = $timeUs]"
                    Log.w("NvsVideoFx", message)
                    if (LogConfig.extraLogEnabled) {
                        LogHelper.w("NvsVideoFx", message)
                    }
                }
                null
            }
            else -> {
                // This is only reached for a non-null type other than normal.
                val adjustGroupInfo = keyframeInfo.ensureAdjustGroupInfo()
                // Each listed type passes -1.1 to its ensure call. Any unlisted type yields the
                // sentinel directly and is rejected below.
                when (adjustType) {
                    "sharpen" -> adjustGroupInfo.ensureSharpenAdjust(-1.1f).value
                    "vignette" -> adjustGroupInfo.ensureVignetteAdjust(-1.1f).value
                    "brightness" -> adjustGroupInfo.ensureBrightnessAdjust(-1.1f).value
                    "highlights" -> adjustGroupInfo.ensureHighlightsAdjust(-1.1f).value
                    "temperature" -> adjustGroupInfo.ensureTemperatureAdjust(-1.1f).value
                    "noise" -> adjustGroupInfo.ensureNoiseAdjust(-1.1f).value
                    "tint" -> adjustGroupInfo.ensureTintAdjust(-1.1f).value
                    "fade" -> adjustGroupInfo.ensureFadeAdjust(-1.1f).value
                    "saturation" -> adjustGroupInfo.ensureSaturationAdjust(-1.1f).value
                    "contrast" -> adjustGroupInfo.ensureContrastAdjust(-1.1f).value
                    "shadow" -> adjustGroupInfo.ensureShadowAdjust(-1.1f).value
                    else -> -1.1f
                }
            }
        }

        // Null and the sentinel both stop here, so no curve point is written. The equality test
        // compares against the same float literal the branches supply.
        if (intensityValue == null || intensityValue == -1.1f) {
            if (LogConfig.isLoggable(5)) {
                val message =
                    "method->applyCustomFilterIntensityKeyframe invalid intensityValue = $intensityValue timeUs = $timeUs"
                Log.w("NvsVideoFx", message)
                if (LogConfig.extraLogEnabled) {
                    LogHelper.w("NvsVideoFx", message)
                }
            }
            return
        }
        // No matching VFX means a silent return here, because findNormalVfx already logged the
        // miss.
        val normalVFX = findNormalVfx(fx, mediaInfo) ?: return
        // The clip is needed only to construct a new tracker, but the method returns when it is
        // missing even if a tracker already exists.
        val videoClip = editProject.getClipFor(mediaInfo)
        if (videoClip == null) {
            if (LogConfig.isLoggable(5)) {
                Log.w(
                    "NvsVideoFx",
                    "method->applyCustomFilterIntensityKeyframe videoClip is null"
                )
                if (LogConfig.extraLogEnabled) {
                    LogHelper.w(
                        "NvsVideoFx",
                        "method->applyCustomFilterIntensityKeyframe videoClip is null"
                    )
                }
            }
            return
        }
        // The tracker is created once per VFX and then reused, so later keyframes add points to
        // the same curves.
        if (normalVFX.intensityTracker == null) {
            normalVFX.intensityTracker = ClipIntensityTracker(videoClip)
        }
        val helper = normalVFX.intensityTracker
        // This is set on every call, so the most recent caller's delegateUpdates decides the
        // tracker's enabled state.
        helper?.enabled = !delegateUpdates

        if (helper != null) {
            // All points go under the single Custom Intensity curve, created on first use. The
            // time is added, its value stored by time, and the curve flagged dirty.
            val property = helper.curves.getOrPut("Custom Intensity") { KeyframeCurve() }
            property.keyTimes.add(timeUs)
            property.valuesByTime[timeUs] = intensityValue
            property.dirty = true
        }
    }

    /**
     * Does nothing when the keyframe has no mask data. Keep RGB is set on every call. Feather
     * width is always keyed, and the region only when region info exists, both at keyframe time
     * plus offsetUs.
     */
    @JvmStatic fun applyMaskKeyframe(fx: NvsVideoFx, keyframeInfo: KeyframeInfo, offsetUs: Long) {
        val maskKeyframe = keyframeInfo.maskKeyframe ?: return
        fx.setBooleanVal("Keep RGB", true)
        fx.setFloatValAtTime("Feather Width", maskKeyframe.regionalFeatherWidth.toDouble(), keyframeInfo.timeUs + offsetUs)
        val mediaMaskRegionInfo = maskKeyframe.regionInfo
        if (mediaMaskRegionInfo != null) {
            // Builds a one-region mask info of the media region's type, copies the region's fields
            // in with syncTo, then keys the whole info.
            val regionInfo = NvsMaskRegionInfo.RegionInfo(mediaMaskRegionInfo.type)
            mediaMaskRegionInfo.syncTo(regionInfo)
            val maskRegionInfo = NvsMaskRegionInfo().apply {
                addRegionInfo(regionInfo)
            }
            fx.setArbDataValAtTime("Region Info", maskRegionInfo, keyframeInfo.timeUs + offsetUs)
        }
    }

    /**
     * Returns the intensity tracker of the NormalVFX matching this fx's filter type. It returns
     * null when no VFX matches or the VFX has no tracker yet, and warns in either case.
     */
    @JvmStatic fun findCustomProperty(fx: NvsVideoFx, mediaInfo: MediaInfo): ClipIntensityTracker? {
        fx.getAttachment("FILTER_TYPE_CUSTOM_VIDMA")

        val normalVfx = findNormalVfx(fx, mediaInfo)
        if (normalVfx?.intensityTracker == null && LogConfig.isLoggable(5)) {
            Log.w(
                "NvsVideoFx",
                "method->findCustomProperty fail to find evaluator"
            )
            if (LogConfig.extraLogEnabled) {
                LogHelper.w(
                    "NvsVideoFx",
                    "method->findCustomProperty fail to find evaluator"
                )
            }
        }

        return normalVfx?.intensityTracker
    }

    /**
     * Chooses the VFX for the fx's attached filter type. The default filter is taken only if its
     * type matches and its vfx is a NormalVFX; a matching filterList entry then overrides it. For
     * example, if both the default and a list entry are of type sharpen, the list entry's vfx
     * wins.
     */
    @JvmStatic fun findNormalVfx(filterFx: NvsVideoFx, mediaInfo: MediaInfo): NormalVFX? {
        // Types are compared with equals, so a missing attachment matches filters whose type is
        // also null.
        val adjustType = filterFx.getAttachment("FILTER_TYPE_CUSTOM_VIDMA")

        val defaultFilter = mediaInfo.filterData.defaultFilter
        val defaultVfx = defaultFilter?.vfx
        var resultVfx: NormalVFX? = if (
            defaultFilter != null &&
            defaultFilter.filterType == adjustType &&
            defaultVfx is NormalVFX
        ) {
            defaultVfx
        } else null

        // the first filter of the matching type decides the result
        for (filterInfo in mediaInfo.filterData.filterList) {
            if (filterInfo.filterType == adjustType) {
                // A matching entry whose vfx is not a NormalVFX yields null, even when the default
                // filter had matched.
                resultVfx = filterInfo.vfx as? NormalVFX
                break
            }
        }

        // This warning fires for both a missing match and a non-NormalVFX match.
        if (resultVfx == null && LogConfig.isLoggable(5)) {
            Log.w(
                "NvsVideoFx",
                "method->findNormalVFX fail to find resultVfx"
            )
            if (LogConfig.extraLogEnabled) {
                LogHelper.w(
                    "NvsVideoFx",
                    "method->findNormalVFX fail to find resultVfx"
                )
            }
        }

        return resultVfx
    }

    /**
     * Samples the six background parameters at offsetUs into a new BackgroundInfo, narrowing each
     * double to float.
     */
    @JvmStatic fun readBackgroundInfo(fx: NvsVideoFx, offsetUs: Long): BackgroundInfo {
        return BackgroundInfo().apply {
            transX = fx.getFloatValAtTime("Trans X", offsetUs).toFloat()
            transY = fx.getFloatValAtTime("Trans Y", offsetUs).toFloat()
            scaleX = fx.getFloatValAtTime("Scale X", offsetUs).toFloat()
            scaleY = fx.getFloatValAtTime("Scale Y", offsetUs).toFloat()
            rotation = fx.getFloatValAtTime("Rotation", offsetUs).toFloat()
            opacity = fx.getFloatValAtTime("Opacity", offsetUs).toFloat()
        }
    }

    /**
     * Reads only the X and Y rotations; every other field keeps its Transform2DInfo default.
     */
    @JvmStatic fun readTransform2DInfo(fx: NvsVideoFx, offsetUs: Long): Transform2DInfo {
        return Transform2DInfo().apply {
            rotationX = fx.getFloatValAtTime("Rotation X", offsetUs).toFloat()
            rotationY = fx.getFloatValAtTime("Rotation Y", offsetUs).toFloat()
        }
    }

    /**
     * True when either the region or the feather parameter has a keyframe list.
     */
    @JvmStatic fun hasMaskKeyframes(fx: NvsVideoFx) =
        fx.hasKeyframeList("Region Info") ||
                fx.hasKeyframeList("Feather Width")

    /**
     * Sets a static, non-inverted region with zero feather. Keep RGB is set true, as in the
     * keyframed mask path.
     */
    @JvmStatic fun setMaskRegion(fx: NvsVideoFx, info: NvsMaskRegionInfo) {
        fx.setBooleanVal("Keep RGB", true)
        fx.setBooleanVal("Inverse Region", false)
        fx.setArbDataVal("Region Info", info)
        fx.setFloatVal("Feather Width", 0.0)
    }

    /**
     * Clears every keyframe on both gain channels, the pair that applyAudioGainKeyframe writes.
     */
    @JvmStatic fun removeAudioKeyframes(fx: NvsAudioFx) {
        fx.removeAllKeyframe("Left Gain")
        fx.removeAllKeyframe("Right Gain")
    }

    /**
     * A null fx is ignored. This clears the six caption transform and opacity parameters, the same
     * set removeCaptionKeyframesAtTime removes at one time.
     */
    @JvmStatic fun removeCaptionKeyframes(fx: NvsFx?) {
        fx?.removeAllKeyframe("Caption TransX")
        fx?.removeAllKeyframe("Caption TransY")
        fx?.removeAllKeyframe("Caption ScaleX")
        fx?.removeAllKeyframe("Caption ScaleY")
        fx?.removeAllKeyframe("Caption RotZ")
        fx?.removeAllKeyframe("Track Opacity")
    }

    /**
     * Removes keys only at exactly offsetUs. Unlike the clear-all variant, a null fx is not
     * accepted here.
     */
    @JvmStatic fun removeCaptionKeyframesAtTime(fx: NvsFx, offsetUs: Long) {
        fx.removeKeyframeAtTime("Caption TransX", offsetUs)
        fx.removeKeyframeAtTime("Caption TransY", offsetUs)
        fx.removeKeyframeAtTime("Caption ScaleX", offsetUs)
        fx.removeKeyframeAtTime("Caption ScaleY", offsetUs)
        fx.removeKeyframeAtTime("Caption RotZ", offsetUs)
        fx.removeKeyframeAtTime("Track Opacity", offsetUs)
    }

    /**
     * Switches the fx to a solid color background, writing the mode both as a menu value and as a
     * string value and resetting the background image before the color. A string Color.parseColor
     * cannot read throws.
     */
    @JvmStatic fun setBackgroundColor(fx: NvsVideoFx, colorString: String) {
        fx.setMenuVal("Background Mode", "Color Solid")
        fx.setStringVal("Background Image", "")
        fx.setStringVal("Background Mode", "Color Solid")
        fx.setColorVal("Background Color", parseColor(colorString))
    }

    /**
     * The unkeyed counterpart of setTransformKeyframes; it leaves opacity unchanged.
     */
    @JvmStatic fun setTransform(
        fx: NvsVideoFx, scaleX: Double, scaleY: Double,
        transX: Double, transY: Double, rotation: Double
    ) {
        fx.setFloatVal("Scale X", scaleX)
        fx.setFloatVal("Scale Y", scaleY)
        fx.setFloatVal("Trans X", transX)
        fx.setFloatVal("Trans Y", transY)
        fx.setFloatVal("Rotation", rotation)
    }

    /**
     * Keys all six parameters at one identical time, which callers pass with any offset already
     * added.
     */
    @JvmStatic fun setTransformKeyframes(
        fx: NvsVideoFx, scaleX: Double, scaleY: Double,
        transX: Double, transY: Double, rotation: Double,
        opacity: Double, time: Long
    ) {
        fx.setFloatValAtTime("Scale X", scaleX, time)
        fx.setFloatValAtTime("Scale Y", scaleY, time)
        fx.setFloatValAtTime("Trans X", transX, time)
        fx.setFloatValAtTime("Trans Y", transY, time)
        fx.setFloatValAtTime("Rotation", rotation, time)
        fx.setFloatValAtTime("Opacity", opacity, time)
    }

    /**
     * Splits the ARGB int from Color.parseColor into channels from 0 to 1. For example, #80FF0000
     * gives a = 128/255 ≈ 0.502, r = 1, g = 0, b = 0.
     */
    @JvmStatic fun parseColor(colorString: String): NvsColor {
        // This white starting value is fully overwritten by the four channel assignments below.
        val color = NvsColor(1f, 1f, 1f, 1f)
        val colorInt = Color.parseColor(colorString)
        // The unsigned shift keeps alpha in 0..255, because the masked int is negative whenever
        // alpha's top bit is set.
        color.a = (colorInt and -0x1000000).ushr(24) / 255f
        color.r = ((colorInt and 0xff0000) shr 16) / 255f
        color.g = ((colorInt and 0xff00) shr 8) / 255f
        color.b = (colorInt and 0xff) / 255f
        return color
    }

    // The callers reach these under other names too; each hands on to the function it names.

    @JvmStatic fun hasKeyframes(fx: NvsVideoFx) = hasMaskKeyframes(fx)

    /** True when the mask fx has a region set (without keyframes). */
    @JvmStatic fun hasMaskRegion(fx: NvsVideoFx) = fx.getArbDataVal("Region Info") != null

    /** True when the filter fx's intensity is driven by keyframes. */
    @JvmStatic fun isFxEnabled(fx: NvsVideoFx) = fx.hasKeyframeList("Filter Intensity")

    @JvmStatic fun applyMaskRegion(fx: NvsVideoFx, info: NvsMaskRegionInfo) = setMaskRegion(fx, info)

    @JvmStatic fun addMaskKeyframe(fx: NvsVideoFx, keyframeInfo: KeyframeInfo, offsetUs: Long) =
        applyMaskKeyframe(fx, keyframeInfo, offsetUs)

    @JvmStatic fun applyVolumeKeyframe(fx: NvsAudioFx, keyframe: KeyframeInfo, offsetUs: Long) =
        applyAudioGainKeyframe(fx, keyframe, offsetUs)

    @JvmStatic fun applyKeyframeVolume(fx: NvsAudioFx, keyframe: KeyframeInfo, offsetUs: Long) =
        applyAudioGainKeyframe(fx, keyframe, offsetUs)

    @JvmStatic fun removeVolumeKeyframes(fx: NvsAudioFx) = removeAudioKeyframes(fx)

    /**
     * Removes gain keyframes only; it sets no gain value.
     */
    @JvmStatic fun resetVolumeFx(fx: NvsAudioFx) = removeAudioKeyframes(fx)

    /**
     * Despite the general name, this removes only the six caption parameters at that time.
     */
    @JvmStatic fun removeKeyframeAt(fx: NvsFx, offsetUs: Long) = removeCaptionKeyframesAtTime(fx, offsetUs)

    @JvmStatic fun setTransformAtTime(
        fx: NvsVideoFx, scaleX: Double, scaleY: Double,
        transX: Double, transY: Double, rotation: Double,
        opacity: Double, time: Long
    ) = setTransformKeyframes(fx, scaleX, scaleY, transX, transY, rotation, opacity, time)

    @JvmStatic fun applyFilterKeyframe(
        fx: NvsVideoFx, editProject: MediaEditProject, keyframeInfo: KeyframeInfo,
        mediaInfo: MediaInfo, delegateUpdates: Boolean
    ) = applyCustomFilterIntensityKeyframe(fx, editProject, keyframeInfo, mediaInfo, delegateUpdates)

    @JvmStatic fun getIntensityTracker(fx: NvsVideoFx, mediaInfo: MediaInfo) = findCustomProperty(fx, mediaInfo)

    @JvmStatic fun getBackgroundInfoAtTime(fx: NvsVideoFx, offsetUs: Long) = readBackgroundInfo(fx, offsetUs)

    @JvmStatic fun getTransform2DInfoAtTime(fx: NvsVideoFx, offsetUs: Long) = readTransform2DInfo(fx, offsetUs)

    @JvmStatic fun updateBackgroundFx(fx: NvsVideoFx, project: MediaEditProject, info: MediaInfo, offsetUs: Long) =
        applyBackgroundKeyframe(fx, project, info, offsetUs)
}
