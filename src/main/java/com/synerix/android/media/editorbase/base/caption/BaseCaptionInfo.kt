/*
 * Holds the serializable state of a timeline caption (times in milliseconds, transform, text
 * style, keyframes and track) and pushes parts of it onto the caption effect of the current
 * project. Field names map to JSON keys through Gson's SerializedName, and the plain get/set
 * methods expose the same JvmField values. Subclasses supply the name, copy and animation check,
 * plus the onFxBound and configureCaption hooks that applyStyleToFx and applyToFx forward to.
 * getFx, shiftKeyframes and applyTrack find the effect through
 * StreamingProjectManager.currentProject, so they reach it only while a project is current.
 */
package com.synerix.android.media.editorbase.base.caption

import android.graphics.PointF
import com.synerix.android.media.editorbase.base.BaseInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils

import com.google.gson.annotations.SerializedName
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption

abstract class BaseCaptionInfo : BaseInfo() {
    /**
     * Track index. applyTrack derives zValue from it, so writing it with setTrack alone leaves
     * zValue and the effect unchanged.
     */
    @SerializedName("track")
    @JvmField var track = 0

    /**
     * Caption start on the timeline in milliseconds; getInPointUs multiplies by 1000, so 1500 ms
     * becomes 1,500,000 us.
     */
    @SerializedName("in_point_ms")
    @JvmField var inPointMs = 0L

    @SerializedName("out_point_ms")
    @JvmField var outPointMs = 0L


    @SerializedName("anchor_point")
    @JvmField var anchorPoint: PointF? = null

    @SerializedName("caption_translation")
    @JvmField var captionTranslation: PointF? = null

    @SerializedName("scale_x")
    @JvmField var scaleX = 1f

    @SerializedName("scale_y")
    @JvmField var scaleY = 1f

    @SerializedName("rotation_z")
    @JvmField var rotationZ = 1f

    /**
     * applyTrack keeps this at the negated track, but setZValue2 can set it on its own.
     */
    @SerializedName("z_value")
    @JvmField var zValue = 0f

    @SerializedName("opacity")
    @JvmField var opacity = 0f

    @SerializedName("font_size")
    @JvmField var fontSize = 0f

    @SerializedName("ignore_background")
    @JvmField var isIgnoreBackground = true

    @SerializedName("italic")
    @JvmField var isItalic = false

    @SerializedName("underline")
    @JvmField var isUnderline = false

    @SerializedName("bold")
    @JvmField var isBold = false

    @SerializedName("weight")
    @JvmField var weight = 1

    @SerializedName("transform_opacity")
    @JvmField var transformOpacity = 1f

    /**
     * Keyframe times are microseconds from the caption's in point, since shiftKeyframes compares
     * them against getDurationMs times 1000.
     */
    @SerializedName("keyframe_list")
    @JvmField var keyframeList = arrayListOf<KeyframeInfo>()

    @SerializedName("fixed")
    @JvmField var fixed = false

    open fun onFxBound(fx: NvsFx) {

    }

    open val typeLabel: String
        get() = ""

    abstract val name: String

    /**
     * Returns null when no project is current or the project has no effect for this caption.
     */
    fun getFx(): NvsFx? {
        return StreamingProjectManager.currentProject?.getCaptionFx(this)
    }

    abstract fun copy(): BaseCaptionInfo

    abstract fun hasAnimation(): Boolean

    open fun onTimeChanged(oldInPointUs: Long) {}

    open fun configureCaption(caption: NvsFx) {
    }

    /**
     * Moves the keyframes by the change of the in point since [oldInPointUs];
     * keyframes past the duration get the time -1.
     */
    fun shiftKeyframes(oldInPointUs: Long) {
        // With no project or no effect this returns before touching keyframeList, so the stored
        // times stay unshifted.
        val project = StreamingProjectManager.currentProject ?: return
        val caption = project.getCaptionFx(this) ?: return

        // Removes keyframes at their old times first; once the times change below, the effect's
        // stale keyframes could no longer be found by time.
        keyframeList.forEach {
            EffectMaskUtils.removeCaptionKeyframesAtTime(
                caption,
                it.timeUs
            )
        }

        keyframeList.forEach {
            // Example: the in point moves from 2000 ms to 3000 ms, so a keyframe at 1,500,000 us
            // becomes 500,000 us and keeps its position on the timeline.
            it.timeUs = it.timeUs - (getInPointUs() - oldInPointUs)
            // With a 4000 ms duration, a shifted time above 4,000,000 us is marked -1; a time
            // equal to the end is kept.
            if (getDurationMs() * 1000 < it.timeUs) {
                it.timeUs = -1L
            }
        }
        // Drops the entries matched by KeyframeNegativeTimeFilter before re-adding, so only the
        // remaining keyframes are written back to the effect.
        keyframeList.removeAll(KeyframeNegativeTimeFilter)

        keyframeList.forEach {
            EffectMaskUtils.applyCaptionKeyframe(caption, it)
        }
    }

    /**
     * Sets the track; higher tracks get a lower z value.
     */
    fun applyTrack(track: Int) {
        // The effect is looked up before the fields change; when none is found, only the model is
        // updated.
        val fx = getFx()
        this.track = track
        // Example: track 3 gives zValue -3.0, while track 0 gives 0, the larger value.
        this.zValue = -this.track.toFloat()
        // Only these two effect types receive the z value; any other NvsFx kind keeps its own.
        if (fx is NvsTimelineCaption) {
            fx.setZValue(zValue)
        }
        if (fx is NvsTimelineCompoundCaption) {
            fx.setZValue(zValue)
        }
    }

    fun getTrack(): Int {
        return track
    }

    /** The same times as properties, for the Kotlin callers. */
    val inPointUs: Long
        /**
         * JvmName gives the getter its own JVM name so it does not clash with the getInPointUs()
         * method below.
         */
        @JvmName("inPointUsValue") get() = getInPointUs()

    val outPointUs: Long
        @JvmName("outPointUsValue") get() = getOutPointUs()

    val durationMs: Long
        @JvmName("durationMsValue") get() = getDurationMs()

    fun getInPointUs(): Long {
        return inPointMs * 1000
    }

    fun getOutPointUs(): Long {
        return outPointMs * 1000
    }

    /**
     * Both ends are in milliseconds, so in 1500 and out 4000 give 2500.
     */
    fun getDurationMs(): Long {
        return outPointMs - inPointMs
    }

    fun getInPointMs(): Long {
        return inPointMs
    }

    fun getOutPointMs(): Long {
        return outPointMs
    }

    /** [captionTranslation] under the name the caption screens use. */
    var translation: PointF?
        get() = captionTranslation
        set(value) { captionTranslation = value }

    /** Writes this info onto its fx: in and out points, then the attributes (configureCaption). */
    fun applyToFx(fx: NvsFx) = configureCaption(fx)

    /** Writes only this info's attributes onto fx (onFxBound), leaving its times as they are. */
    fun applyStyleToFx(fx: NvsFx) = onFxBound(fx)

    fun getAnchorPoint(): PointF? {
        return anchorPoint
    }

    fun getCaptionTranslation(): PointF? {
        return captionTranslation
    }

    fun getScaleX(): Float {
        return scaleX
    }

    fun getScaleY(): Float {
        return scaleY
    }

    fun getRotationZ(): Float {
        return rotationZ
    }

    fun getZValue(): Float {
        return zValue
    }

    fun getOpacity(): Float {
        return opacity
    }

    fun getFontSize(): Float {
        return fontSize
    }

    fun isIgnoreBackground(): Boolean {
        return isIgnoreBackground
    }

    fun isItalic(): Boolean {
        return isItalic
    }

    fun isUnderline(): Boolean {
        return isUnderline
    }

    fun isBold(): Boolean {
        return isBold
    }

    fun getWeight(): Int {
        return weight
    }

    fun getTransformOpacity(): Float {
        return transformOpacity
    }

    /**
     * Returns the live list, so changes made by callers act on this info's keyframes.
     */
    fun getKeyframeList(): ArrayList<KeyframeInfo> {
        return keyframeList
    }

    fun getFixed(): Boolean {
        return fixed
    }

    fun setInPointMs(value: Long) {
        this.inPointMs = value
    }

    fun setOutPointMs(value: Long) {
        this.outPointMs = value
    }

    fun setAnchorPoint(value: PointF?) {
        this.anchorPoint = value
    }

    fun setCaptionTranslation(value: PointF?) {
        this.captionTranslation = value
    }

    fun setScaleX(value: Float) {
        this.scaleX = value
    }

    fun setScaleY(value: Float) {
        this.scaleY = value
    }

    fun setRotationZ(value: Float) {
        this.rotationZ = value
    }

    fun setZValue2(value: Float) {
        this.zValue = value
    }

    fun setOpacity(value: Float) {
        this.opacity = value
    }

    fun setFontSize(value: Float) {
        this.fontSize = value
    }

    fun setIgnoreBackground(value: Boolean) {
        this.isIgnoreBackground = value
    }

    fun setItalic(value: Boolean) {
        this.isItalic = value
    }

    fun setUnderline(value: Boolean) {
        this.isUnderline = value
    }

    fun setBold(value: Boolean) {
        this.isBold = value
    }

    fun setWeight(value: Int) {
        this.weight = value
    }

    fun setTransformOpacity(value: Float) {
        this.transformOpacity = value
    }

    /**
     * Replaces the reference, so a list obtained earlier from getKeyframeList is no longer the one
     * shiftKeyframes edits.
     */
    fun setKeyframeList(value: ArrayList<KeyframeInfo>) {
        this.keyframeList = value
    }

    fun setFixed(value: Boolean) {
        this.fixed = value
    }

    fun setTrack(value: Int) {
        this.track = value
    }

    /**
     * Leaves out transformOpacity, keyframeList and fixed.
     */
    override fun toString(): String {
        return "BaseCaptionInfo(track=$track, inPointMs=$inPointMs, outPointMs=$outPointMs, anchorPoint=$anchorPoint, captionTranslation=$captionTranslation, scaleX=$scaleX, scaleY=$scaleY, rotationZ=$rotationZ, zValue=$zValue, opacity=$opacity, fontSize=$fontSize, ignoreBackground=$isIgnoreBackground, italic=$isItalic, underline=$isUnderline, bold=$isBold, weight=$weight)"
    }
}
