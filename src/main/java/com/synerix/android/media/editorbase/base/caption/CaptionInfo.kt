/*
 * Holds one caption's saved state (timing, transform, text style, colors, font, animation and
 * keyframes) in fields named for JSON, and moves that state between itself and a live
 * NvsTimelineCaption. extractInfo reads the SDK caption into the fields. configureCaption first
 * syncs the in and out points, then calls onFxBound, which writes the fields back and sets only
 * the properties that differ. copy and copyFieldsTo build a separate duplicate with new point,
 * rect, color and animation objects. extractInfo and onFxBound throw unless they are called on the
 * main thread.
 */
package com.synerix.android.media.editorbase.base.caption

import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import com.synerix.android.media.editorbase.base.NvsAnimationInfo
import com.synerix.android.media.editorbase.base.SimpleColor
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import copy.Copyable
import app.util2.AppHelper
import json.JsonFieldName
import app.reflect.ViewExtensions.Companion.copyKeyframes
import app.shared.j_2
import app.util.CommonUtils

class CaptionInfo : BaseCaptionInfo(), Copyable<Any> {

    @JsonFieldName("animation_info")
    var animationInfo: NvsAnimationInfo? = null

    @Transient
    var timelineCaption: NvsTimelineCaption? = null

    @JsonFieldName("background_color")
    var backgroundColor: SimpleColor? = null

    @JsonFieldName("background_radius")
    var backgroundRadius = 0f

    @JsonFieldName("boundary_padding_ratio")
    private var boundaryPaddingRatio: Float = 0f

    @JsonFieldName("center_azimuth_angle")
    private var centerAzimuthAngle = 0f

    @JsonFieldName("center_polar_angle")
    private var centerPolarAngle = 0f

    @JsonFieldName("draw_shadow")
    var drawShadow = false

    @JsonFieldName("font_family")
    var fontFamily: String? = null

    @JsonFieldName("font_file_path")
    var fontFilePath: String? = null

    /** The picked font's display name; a new caption takes it over from the last one. */
    var fontName: String? = null

    /**
     * Outside this class it is read-only; only enableAutoText and copyFieldsTo change it, and both
     * only make or pass on a true value.
     */
    @JsonFieldName("is_auto_text")
    var isAutoText = false
        private set

    @JsonFieldName("letter_spacing")
    var letterSpacing = 0f

    @JsonFieldName("line_spacing")
    var lineSpacing = 0f

    @JsonFieldName("modular_caption_animation_period")
    private var modularCaptionAnimationPeriod = 0

    @JsonFieldName("modular_caption_in_animation_duration")
    private var modularCaptionInAnimationDuration = 0

    @JsonFieldName("modular_caption_out_animator_duration")
    private var modularCaptionOutAnimationDuration = 0

    @JsonFieldName("outline_color")
    var outlineColor: SimpleColor? = null

    @JsonFieldName("outline_width")
    var outlineWidth = 0f

    @JsonFieldName("panoramic_rotation")
    private var panoramicRotation = 0f

    @JsonFieldName("panoramic_scale_x")
    private var panoramicScaleX = 0f

    @JsonFieldName("panoramic_scale_y")
    private var panoramicScaleY = 0f

    @JsonFieldName("polar_angle_range")
    private var polarAngleRange = 0f

    @JsonFieldName("secondary_color")
    private var secondaryColor: SimpleColor? = null

    @JsonFieldName("shadow_color")
    var shadowColor: SimpleColor? = null

    @JsonFieldName("shadow_feather")
    var shadowFeather = 0f

    @JsonFieldName("shadow_offset")
    var shadowOffset: PointF? = null

    @JsonFieldName("text")
    var text: String? = null

    @JsonFieldName("text_alignment")
    var textAlignment = 0

    @JsonFieldName("text_bounding_rect")
    private var textBoundingRect: RectF? = null

    @JsonFieldName("text_color")
    var textColor: SimpleColor? = null

    @JsonFieldName("text_vertical_alignment")
    var textVerticalAlignment = 0

    @JsonFieldName("vertical_layout")
    private var verticalLayout = false

    /** Whether the text runs vertically (verticalLayout), as the caption editor copies it. */
    var textLayout: Boolean
        get() = verticalLayout
        set(value) {
            verticalLayout = value
        }

    @JsonFieldName("draw_outline")
    var drawOutline: Boolean = true

    /**
     * Starts at 1; resetLetterSpacingType sets it to 0, and extractInfo overwrites it with the SDK
     * caption's value.
     */
    @JsonFieldName("letter_spacing_type")
    private var letterSpacingType: Int = 1

    /**
     * Both typeLabel and name show the caption text, or an empty string when text is null.
     */
    override val typeLabel: String
        get() = text.orEmpty()

    override val name: String
        get() = text.orEmpty()

    override fun copy(): CaptionInfo {
        // Builds a fresh CaptionInfo and fills it through copyFieldsTo, so a copy holds only what
        // that method transfers.
        return CaptionInfo().also(::copyFieldsTo)
    }

    /**
     * Copies every persisted field onto other, but not fontName or timelineCaption, so the copy is
     * not bound to any SDK caption.
     */
    fun copyFieldsTo(other: CaptionInfo) {
        other.uuid = uuid
        other.track = track
        other.inPointMs = inPointMs
        other.outPointMs = outPointMs
        // Mutable points and the bounding rect are copied into new objects so edits to the copy
        // don't move the source; when the source value is null, other keeps whatever it already
        // had.
        anchorPoint?.let { p ->
            other.anchorPoint = PointF(p.x, p.y)
        }

        shadowOffset?.let { p ->
            other.shadowOffset = PointF(p.x, p.y)
        }

        captionTranslation?.let { p ->
            other.captionTranslation = PointF(p.x, p.y)
        }

        other.scaleX = scaleX
        other.scaleY = scaleY
        other.rotationZ = rotationZ
        other.centerPolarAngle = centerPolarAngle
        other.centerAzimuthAngle = centerAzimuthAngle
        other.polarAngleRange = polarAngleRange
        other.panoramicScaleX = panoramicScaleX
        other.panoramicScaleY = panoramicScaleY
        other.panoramicRotation = panoramicRotation
        other.zValue = zValue
        other.opacity = opacity
        other.letterSpacing = letterSpacing
        other.backgroundRadius = backgroundRadius
        other.lineSpacing = lineSpacing
        other.outlineWidth = outlineWidth
        other.shadowFeather = shadowFeather
        other.fontSize = fontSize
        other.boundaryPaddingRatio = boundaryPaddingRatio

        // Colors are copied with copy(), and a null color clears the target's color.
        other.secondaryColor = secondaryColor?.copy()
        other.backgroundColor = backgroundColor?.copy()
        other.textColor = textColor?.copy()
        other.outlineColor = outlineColor?.copy()
        other.shadowColor = shadowColor?.copy()

        other.modularCaptionAnimationPeriod = modularCaptionAnimationPeriod
        other.modularCaptionInAnimationDuration = modularCaptionInAnimationDuration
        other.modularCaptionOutAnimationDuration = modularCaptionOutAnimationDuration

        other.text = text
        other.verticalLayout = verticalLayout
        other.drawOutline = drawOutline
        other.drawShadow = drawShadow
        other.isIgnoreBackground = isIgnoreBackground
        other.isItalic = isItalic
        other.isUnderline = isUnderline
        other.textAlignment = textAlignment
        other.textVerticalAlignment = textVerticalAlignment
        other.isBold = isBold
        other.weight = weight
        other.letterSpacingType = letterSpacingType
        other.fontFamily = fontFamily
        other.fontFilePath = fontFilePath
        // transformOpacity is kept apart from opacity; onFxBound applies it as the caption's
        // opacity only when there are no keyframes.
        other.transformOpacity = transformOpacity

        textBoundingRect?.let {
            other.textBoundingRect = RectF(it)
        }
        // The copy gets its own animation info and keyframe list, so timing changes made by
        // onTimeChanged don't reach the source.
        other.animationInfo = animationInfo?.deepCopy()
        other.keyframeList = copyKeyframes(keyframeList)
        other.fixed = fixed
        other.isAutoText = isAutoText
    }

    /**
     * 从nvs sdk 字幕对象中提取字幕信息到扩展字幕信息中，用于字幕信息的持久化
     */
    fun extractInfo(caption: NvsFx) {
        // The SDK caption must be read on the main thread; on any other thread this throws before
        // a field is touched.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            throw IllegalStateException("function extractInfo should be called in main thread")
        }
        var mCaption = caption
        // Any effect that is not a timeline caption is logged and ignored, and the fields stay
        // unchanged.
        if (mCaption !is NvsTimelineCaption) {
            CommonUtils.logError(
                "GlExtUtils",
                CaptionErrorMessages.EXTRACT_TEXT_ERROR_ALT
            )
            return
        }
        // SDK points are divided by 1000 and the remainder is dropped, e.g. 2,500,999 becomes 2500
        // ms.
        inPointMs = mCaption.inPoint / 1000L
        outPointMs = mCaption.outPoint / 1000L
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            throw IllegalStateException("function extractInfo should be called in main thread")
        }
        if (mCaption !is NvsTimelineCaption) {
            CommonUtils.logError(
                "GlExtUtils",
                CaptionErrorMessages.EXTRACT_TEXT_ERROR
            )
            return
        }
        // SDK colors are wrapped in new SimpleColor objects and anchor and translation in new
        // PointF objects, while shadowOffset and textBoundingRect are stored just as the caption
        // returns them.
        mCaption.let { caption ->
            this.anchorPoint = caption.anchorPoint?.let { PointF(it.x, it.y) }
            this.scaleX = caption.scaleX
            this.scaleY = caption.scaleY
            this.rotationZ = caption.rotationZ
            this.secondaryColor = caption.secondaryColor?.let { SimpleColor(it) }
            this.centerPolarAngle = caption.centerPolarAngle
            this.centerAzimuthAngle = caption.centerAzimuthAngle
            this.polarAngleRange = caption.polarAngleRange
            this.panoramicScaleX = caption.panoramicScaleX
            this.panoramicScaleY = caption.panoramicScaleY
            this.panoramicRotation = caption.panoramicRotation
            this.zValue = caption.zValue
            // track is the negated whole part of zValue, e.g. zValue 3.7 gives track -3.
            this.track = -this.zValue.toInt()
            this.opacity = caption.opacity
            this.backgroundColor = caption.backgroundColor?.let { SimpleColor(it) }
            this.backgroundRadius = caption.backgroundRadius
            this.modularCaptionAnimationPeriod = caption.modularCaptionAnimationPeroid
            this.modularCaptionInAnimationDuration = caption.modularCaptionInAnimationDuration
            this.modularCaptionOutAnimationDuration = caption.modularCaptionOutAnimationDuration
            this.text = caption.text
            this.verticalLayout = caption.verticalLayout
            this.textAlignment = caption.textAlignment
            this.textVerticalAlignment = caption.textVerticalAlignment
            this.isBold = caption.bold
            this.weight = caption.weight
            this.letterSpacingType = caption.letterSpacingType
            this.letterSpacing = caption.letterSpacing
            this.lineSpacing = caption.lineSpacing
            this.textColor = caption.textColor?.let { SimpleColor(it) }
            this.drawOutline = caption.drawOutline
            this.outlineColor = caption.outlineColor?.let { SimpleColor(it) }
            this.outlineWidth = caption.outlineWidth
            this.drawShadow = caption.drawShadow
            this.shadowOffset = caption.shadowOffset
            this.shadowFeather = caption.shadowFeather
            this.fontSize = caption.fontSize
            this.fontFilePath = caption.fontFilePath
            this.fontFamily = caption.fontFamily
            this.boundaryPaddingRatio = caption.boundaryPaddingRatio
            this.captionTranslation = caption.captionTranslation?.let { PointF(it.x, it.y) }
            this.textBoundingRect = caption.textBoundingRect
            this.isItalic = caption.italic
            this.isUnderline = caption.underline
            this.outlineWidth = caption.outlineWidth
            this.outlineColor = caption.outlineColor?.let { SimpleColor(it) }
            this.isIgnoreBackground = caption.ignoreBackground
            this.shadowColor = caption.shadowColor?.let { SimpleColor(it) }
            // transformOpacity is taken from the same opacity value, so after an extract both
            // fields match.
            this.transformOpacity = caption.opacity
        }
    }

    /**
     * Returns 0 when there is no animation info; getOutAnimationDuration does the same for the out
     * side.
     */
    fun getInAnimationDuration() = animationInfo?.inAnimationDurationInMS ?: 0

    fun getOutAnimationDuration() = animationInfo?.outAnimationDurationInMS ?: 0

    /**
     * 同步入点和出点后恢复字幕属性
     */
    override fun configureCaption(fx: NvsFx) {
        // Points are compared at millisecond precision, so a caption at 2,500,400 µs with
        // inPointMs 2500 is left as it is; a differing point is set back to inPointMs times 1000.
        if (fx is NvsTimelineCaption) {
            if (fx.inPoint / 1000L != inPointMs) {
                fx.changeInPoint(inPointMs * 1000L)
            }
            if (fx.outPoint / 1000L != outPointMs) {
                fx.changeOutPoint(outPointMs * 1000L)
            }
            // The points are changed before the properties are restored.
            onFxBound(fx)
        } else {
            CommonUtils.logError(
                "GlExtUtils",
                CaptionErrorMessages.UPDATE_FX_ERROR
            )
        }
    }

    override fun deepCopy(): Any {
        return copy()
    }

    override fun hasAnimation(): Boolean {
        // False when there is no animation info at all.
        return animationInfo?.hasAnyPackageId() ?: false
    }

    /**
     * 标记为自动文本
     */
    fun enableAutoText() {
        isAutoText = true
    }

    /**
     * 重置创建的boundaryPaddingRatio
     */
    fun resetBoundaryPaddingRatio() {
        // Sets the ratio to a fixed 0.15, whatever value extractInfo or copyFieldsTo stored
        // earlier.
        boundaryPaddingRatio = 0.15f
    }

    fun resetLetterSpacingType() {
        letterSpacingType = 0
    }

    /**
     * 从持久化的扩展字幕信息恢复到NVS sdk 字幕对象
     */
    override fun onFxBound(fx: NvsFx) {
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            throw IllegalStateException("function restore should be called in main thread")
        }
        // Like extractInfo, a non-caption effect is logged and skipped after the thread check.
        val caption = fx as? NvsTimelineCaption ?: run {
            CommonUtils.logError(
                "GlExtUtils",
                CaptionErrorMessages.EXTRACT_TEXT_ERROR_THIRD
            )
            return
        }
        j_2.a(caption, animationInfo)

        // The caption's keyframes are cleared before keyframeList is applied, so repeat calls
        // don't pile keyframes up; the empty-list check below then decides whether plain transform
        // values are written.
        EffectMaskUtils.removeCaptionKeyframes(caption)
        for (keyframe in keyframeList) {
            j_2.c(caption, keyframe)
        }

        // 有关键帧则以关键帧为准,否则直接设置变换属性
        if (keyframeList.isEmpty()) {
            if (caption.scaleX != scaleX) {
                caption.scaleX = scaleX
            }
            if (caption.scaleY != scaleY) {
                caption.scaleY = scaleY
            }
            if (caption.rotationZ != rotationZ) {
                caption.rotationZ = rotationZ
            }
            if (caption.captionTranslation != captionTranslation) {
                caption.captionTranslation = captionTranslation
            }
            if (caption.opacity != transformOpacity) {
                caption.opacity = transformOpacity
            }
        }

        // zValue is applied whether or not keyframes exist.
        if (caption.zValue != this.zValue) {
            caption.zValue = this.zValue
        }

        // When colorEquals reports a difference and the stored color is null, null is assigned to
        // the caption color.
        if (!AppHelper.colorEquals(backgroundColor, caption.backgroundColor)) {
            caption.backgroundColor = backgroundColor?.toNvsColor()
        }
        if (caption.backgroundRadius != backgroundRadius) {
            caption.backgroundRadius = backgroundRadius
        }
        if (caption.text != this.text) {
            caption.text = this.text
        }
        if (caption.textAlignment != this.textAlignment) {
            caption.textAlignment = this.textAlignment
        }
        if (caption.bold != this.isBold) {
            caption.bold = this.isBold
        }
        if (!AppHelper.colorEquals(textColor, caption.textColor)) {
            caption.textColor = textColor?.toNvsColor()
        }
        if (caption.drawOutline != this.drawOutline) {
            caption.drawOutline = this.drawOutline
        }
        if (!AppHelper.colorEquals(outlineColor, caption.outlineColor)) {
            caption.outlineColor = outlineColor?.toNvsColor()
        }
        if (caption.outlineWidth != this.outlineWidth) {
            caption.outlineWidth = this.outlineWidth
        }
        if (caption.drawShadow != this.drawShadow) {
            caption.drawShadow = this.drawShadow
        }
        if (caption.shadowOffset != this.shadowOffset) {
            caption.shadowOffset = this.shadowOffset
        }
        if (caption.shadowFeather != this.shadowFeather) {
            caption.shadowFeather = this.shadowFeather
        }

        // Each property is set only when it differs from the caption's current value, so a fully
        // matching caption gets no calls.
        if (caption.fontSize != fontSize) {
            caption.fontSize = this.fontSize
        }

        // The font file is set before the family, so when both differ the stored family is
        // assigned last.
        if (caption.fontFilePath != this.fontFilePath) {
            caption.setFontByFilePath(this.fontFilePath)
        }
        if (caption.fontFamily != fontFamily) {
            caption.fontFamily = this.fontFamily
        }

        if (caption.italic != this.isItalic) {
            caption.italic = this.isItalic
        }
        if (caption.underline != this.isUnderline) {
            caption.underline = this.isUnderline
        }
        if (caption.outlineWidth != this.outlineWidth) {
            caption.outlineWidth = this.outlineWidth
        }
        if (!AppHelper.colorEquals(shadowColor, caption.shadowColor)) {
            caption.shadowColor = shadowColor?.toNvsColor()
        }
    }

    override fun onTimeChanged(time: Long) {
        // Does nothing without animation info or a bound timeline caption.
        val animationInfo = this.animationInfo ?: return
        val caption = getFx() as? NvsTimelineCaption ?: return
        val fxDuration = getDurationMs()
        // Durations are scaled only when time is greater than the clip length, and only when the
        // in and out durations together are longer than the clip.
        if (fxDuration < time) {
            val inDuration = animationInfo.inAnimationDurationInMS
            val outDuration = animationInfo.outAnimationDurationInMS
            // 片段时长短于进出动画总时长时，按比例缩短动画时长
            if (inDuration + outDuration > fxDuration) {
                // When a package id is present, the modular animation is reset to null before the
                // shorter durations are applied again.
                if (animationInfo.hasAnimationPackageId()) {
                    // 重置模板动画
                    caption.applyModularCaptionAnimation(null)
                }

                // 按照比例设置时长
                val factor = fxDuration.toFloat() / time
                // Example: clip 2000 ms, time 4000, in and out 1500 each (total 3000 > 2000), so
                // the factor is 0.5 and each becomes 750; toInt drops fractions.
                val newInDuration = (inDuration * factor).toInt()
                val newOutDuration = (outDuration * factor).toInt()

                // Only the in or out side that has its own package id gets the scaled duration,
                // and the other side keeps its old value.
                if (animationInfo.hasInAnimationPackageId()) {
                    animationInfo.inAnimationDurationInMS = newInDuration
                }

                if (animationInfo.hasOutAnimationPackageId()) {
                    animationInfo.outAnimationDurationInMS = newOutDuration
                }
                // The updated animation info is passed back to the caption so the new durations
                // take effect.
                j_2.a(caption, animationInfo)
            }
        }
    }
}
