/*
 * Holds one media clip of an edit: its trimmed source range (trimInMs..trimOutMs), the place that
 * range takes on the timeline (inPointMs..outPointMs), and its speed, volume, transform, filter,
 * mask, keyframe and other effect settings. The speed comes either from speedInfo.speed or from
 * the ratio of the two ranges, and it links them. The placement methods set the timeline range and
 * then recompute trimOutMs from it. After the trim points change, updateKeyframeListAfterTrim
 * moves the keyframes to match. Each has* check reports whether an effect differs from its neutral
 * value.
 */
package com.synerix.android.media.editorbase.base

import android.util.Log
import androidx.annotation.Keep
import coil.fetch.d_2
import com.synerix.android.lib.log.LogHelper
import java.io.Serializable
import json.JsonFieldName
import app.util.CommonUtils

@Keep
open class ClipInfo : BaseInfo(), Serializable {

    /**
     * Appends the prefix followed by "start..end", for example "Clip(ms): 0..4000".
     */
    private fun appendRange(sb: StringBuilder, prefix: String, start: Long, end: Long) {
        sb.append(prefix)
        sb.append(start)
        sb.append("..")
        sb.append(end)
    }

    // 微调后的点 单位ms
    @JsonFieldName("in_point_ms")
    var inPointMs: Long = 0

    // 微调后的点 单位ms
    @JsonFieldName("out_point_ms")
    var outPointMs: Long = 0

    // 所有裁剪都基于这两个时间 单位ms
    @JsonFieldName("trim_in_ms")
    var trimInMs: Long = 0

    // 所有裁剪都基于这两个时间 单位ms
    @JsonFieldName("trim_out_ms")
    var trimOutMs: Long = 0

    // asset文件的绝对路径，包含videoAsset,imageAsset,audioAsset
    @JsonFieldName("local_path")
    var localPath: String = ""

    // 占位文件路径
    @JsonFieldName("placeholder_file_path")
    var placeHolderFilePath: String = ""

    // 媒体文件类型
    @JsonFieldName("mimeType")
    var mimeType = ""

    // 是否是占位媒体文件
    @JsonFieldName("placeholder")
    var placeholder = false

    @JsonFieldName("audio_track_index")
    var audioTrackIndex = 0

    @JsonFieldName("pip_ui_track")
    var pipUITrack = 0

    // 音量信息
    @JsonFieldName("volume_Info")
    var volumeInfo = VolumeInfo()

    @JsonFieldName("transform_2d_info")
    var transform2DInfo = Transform2DInfo()

    @JsonFieldName("background_info")
    var backgroundInfo = BackgroundInfo()

    @JsonFieldName("key_frame_list")
    var keyframeList = ArrayList<KeyframeInfo>()

    // 速度信息
    @JsonFieldName("speed_Info")
    var speedInfo = SpeedInfo()

    @JsonFieldName("fixed")
    var fixed = false

    @Transient
    var isMergedClip = false

    // 滤镜信息
    @JsonFieldName("filter_info")
    var filterInfo: FilterInfo? = null

    // 滤镜信息
    @JsonFieldName("filter_list")
    var filterInfoList = ArrayList<FilterInfo>()

    // 滤镜组信息
    @JsonFieldName("filter_data")
    var filterData = FilterData()

    // 混合模式信息
    @JsonFieldName("blending_info")
    var blendingInfo = BlendingInfo()

    // 过渡信息
    @JsonFieldName("transition_info")
    var transitionInfo: TransitionInfo? = null

    // 变声信息
    @JsonFieldName("voiceFx_Info")
    var voiceFxInfo: VoiceFxInfo? = null

    @JsonFieldName("animation_info")
    var animationInfo: VideoAnimationInfo? = null

    @JsonFieldName("is_missing_file")
    var isMissingFile = false

    @JsonFieldName("mask_info")
    var maskInfo: MaskInfo? = null

    @JsonFieldName("mask_data")
    var maskData = MaskData()

    // 媒体文件在timeline上的index
    @Transient
    var orderNum = -1

    // timeline的video轨道的逻辑index
    @Transient
    var mapIndex = -1

    @JsonFieldName("audio_beat_list")
    var audioBeatList = ArrayList<Long>()

    /**
     * Converts milliseconds to microseconds by multiplying by 1000, for example 1500 ms gives
     * 1,500,000 µs; trimOutUs and outPointUs below do the same.
     */
    val trimInUs: Long
        get() = trimInMs * 1000

    val trimOutUs: Long
        get() = trimOutMs * 1000

    /**
     * Reads inPointMs through inPoint, so the result is still inPointMs × 1000.
     */
    val inPointUs: Long
        get() = inPoint * 1000

    val outPointUs: Long
        get() = outPointMs * 1000

    /**
     * Gives the length of the trimmed source, while visibleDurationMs below gives the length on
     * the timeline; mediaSpeed compares the two.
     */
    val originalVisibleDurationMs: Long
        get() = trimOutMs - trimInMs

    val visibleDurationMs: Long
        get() = outPointMs - inPointMs

    /**
     * Uses the placeholder path whenever it contains a non-whitespace character, and falls back to
     * localPath otherwise.
     */
    val validFilePath: String
        get() = placeHolderFilePath.ifBlank { localPath }

    val inPoint: Long
        get() = inPointMs

    val timeInfo: String
        get() {
            // With trim 0..4000, position 1000..3000 and both tracks at 0, the result is
            // "Clip(ms): 0..4000, Position-on-timeline(ms): 1000..3000, pipUITrack: 0,
            // audioTrackIndex: 0".
            val sb = StringBuilder()
            appendRange(sb, "Clip(ms): ", trimInMs, trimOutMs)
            appendRange(sb, ", Position-on-timeline(ms): ", inPointMs, outPointMs)
            sb.append(", pipUITrack: ").append(pipUITrack)
            sb.append(", audioTrackIndex: ").append(audioTrackIndex)
            return sb.toString()
        }

    // 合成的速度
    val mediaSpeed: Float
        get() = if (speedInfo.speedStatus == 1) {
            // When speedStatus is 1, the speed is the source length divided by the timeline
            // length, for example 4000 / 2000 gives 2.0; a timeline length of zero produces a
            // Float Infinity or NaN.
            originalVisibleDurationMs.toFloat() / visibleDurationMs.toFloat()
        } else {
            speedInfo.speed
        }

    /**
     * Returns true in ratio mode, or when the fixed speed is anything other than 1.
     */
    fun hasSpeed(): Boolean {
        return speedInfo.speedStatus == 1 || speedInfo.speed != 1f
    }

    /**
     * Opacity 1 together with blending mode 0 counts as no blending.
     */
    fun hasBlending(): Boolean {
        return blendingInfo.opacity != 1f || blendingInfo.blendingMode != 0
    }

    fun hasVoiceFx(): Boolean {
        // A null voiceFxInfo, or a null or blank voiceId, means there is no voice effect.
        return !voiceFxInfo?.voiceId.isNullOrBlank()
    }

    fun hasChroma(): Boolean {
        // Returns false when any link in the chain is null or when there are no key colors.
        return filterData.chromaKeyInfo?.chromaKeyInfo?.keyColors?.isNotEmpty() ?: false
    }

    fun hasAnimation(): Boolean {
        return animationInfo?.run {
            hasOutPackage() || hasSimpleInPackage() || hasComboInPackage()
        } ?: false
    }

    /**
     * Only a pipUITrack above 0 counts as picture-in-picture; 0 and negative values do not.
     */
    val isPipMediaInfo: Boolean
        get() = pipUITrack > 0

    fun placeOnTimelineUntilEnd(inPointMs: Long, outPointMs: Long) {
        this.inPointMs = inPointMs
        this.outPointMs = outPointMs
        // mediaSpeed is read after the new in and out points are set. In ratio mode this leaves
        // trimOutMs unchanged apart from Float rounding, for example trim 0..4000 on a new span of
        // 1000 gives 4.0 × 1000 = 4000. At a fixed speed of 2 with trimIn 500, a span of
        // 1000..3000 gives trimOut 4500.
        trimOutMs = trimInMs + (mediaSpeed * (outPointMs - inPointMs)).toLong()
        // The message is built only when INFO logging is enabled, and it is written only when
        // debugEnabled is also set.
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val str = d_2.k("method->placeOnTimelineUntilEnd info: ", timeInfo, "GlExtUtils")
            if (CommonUtils.debugEnabled) {
                LogHelper.info("GlExtUtils", str)
            }
        }
    }

    fun placeClippedSourceOnTimeline(timelineInPoint: Long, duration: Long) {
        inPointMs = timelineInPoint
        outPointMs = timelineInPoint + duration
        // Follows the same rule as placeOnTimelineUntilEnd but takes a length instead of an out
        // point and does no logging, for example trimIn 0, speed 1.5 and duration 2000 give
        // trimOut 3000.
        trimOutMs = trimInMs + (mediaSpeed * duration).toLong()
    }

    fun updateKeyframeListAfterTrim(oldTrimInMs: Long) {
        // Must run after trimInMs and trimOutMs hold their new values, with the old trim-in passed
        // in. For example, old trim-in 1000, new trim 3000..9000 and speed 2 give a shift of
        // 1,000,000 µs and a kept span of 3,000,000 µs.
        val inTime = ((trimInMs - oldTrimInMs) / mediaSpeed) * 1000
        val outTime = ((trimOutMs - trimInMs) / mediaSpeed) * 1000

        keyframeList.forEach { keyFrameInfo ->
            keyFrameInfo.timeUs -= inTime.toLong()
            // A keyframe lying exactly at the end of the span is kept; one beyond it is marked -1.
            // With the example values, 5,000,000 µs becomes 4,000,000 µs, which is past the end,
            // so it is dropped, while 2,500,000 µs becomes 1,500,000 µs and stays.
            if (outTime < keyFrameInfo.timeUs) {
                keyFrameInfo.timeUs = -1
            }
        }
        // Removal happens after the loop, because removing from an ArrayList inside forEach would
        // throw ConcurrentModificationException. Keyframes that were shifted below zero, such as
        // 500,000 − 1,000,000, are removed here too.
        keyframeList.removeIf { it.timeUs < 0 }
    }
}
