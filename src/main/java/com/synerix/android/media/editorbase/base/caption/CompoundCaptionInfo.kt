/*
 * Mirrors a compound caption on the timeline as serializable data: a transform, plus a list of
 * parts with text, font, color and outline settings. extractInfo reads a live
 * NvsTimelineCompoundCaption into these fields. configureCaption and onFxBound write the fields
 * back, setting only values that differ from what the caption already holds. Both directions must
 * run on the main thread; the check throws otherwise. Between those steps, the index-based getters
 * and setters edit captionPartInfoList, returning a default or doing nothing for an index past the
 * list's end.
 */
package com.synerix.android.media.editorbase.base.caption

import android.graphics.PointF
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import colorutil.colorEquals
import colorutil.hasNanComponent
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.SimpleColor
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.util.EffectMaskUtils
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCompoundCaption
import app.reflect.ViewExtensions.Companion.copyKeyframes
import json.JsonFieldName
import app.shared.j_2
import app.util.CommonUtils
import copy.Copyable

class CompoundCaptionInfo : BaseCaptionInfo(), Copyable<Any> {

    @JsonFieldName("template_package_id")
    var templatePackageId: String? = null
    @JsonFieldName("template_src_path")
    var templateSrcPath: String? = null
    /**
     * Filled by extractInfo from NvsResourceInstaller.rootTypes, keyed by templateSrcPath; it is
     * empty when the path is blank or has no entry.
     */
    @JsonFieldName("compound_type")
    var compoundType = ""

    /**
     * Part i lines up with caption slot i on the fx; onFxBound and extractInfo walk both by the
     * same index.
     */
    @JsonFieldName("caption_part_info_list")
    var captionPartInfoList: ArrayList<CompoundCaptionSubInfo>? = null

    /** The parts (captionPartInfoList) under the template exporter's name. */
    val subInfoList: ArrayList<CompoundCaptionSubInfo>? get() = captionPartInfoList

    @JvmField
    @Transient
    var label = ""

    /**
     * Always false for compound captions, whatever keyframeList holds.
     */
    override fun hasAnimation(): Boolean {
        return false
    }

    /**
     * Builds a separate instance: the translation PointF, each part (via copyTo) and the keyframes
     * are duplicated rather than shared. The copy's part list is always non-null, and is empty
     * when this one's is null.
     */
    override fun copy(): CompoundCaptionInfo {
        val instance = CompoundCaptionInfo()
        instance.uuid = this.uuid
        instance.track = this.track
        instance.inPointMs = this.inPointMs
        instance.outPointMs = this.outPointMs
        captionTranslation?.let {
            instance.captionTranslation = PointF(it.x, it.y)
        }
        instance.scaleX = this.scaleX
        instance.scaleY = this.scaleY
        instance.rotationZ = this.rotationZ
        instance.zValue = this.zValue
        instance.opacity = this.opacity
        instance.transformOpacity = this.transformOpacity
        instance.templatePackageId = this.templatePackageId
        instance.templateSrcPath = this.templateSrcPath
        instance.compoundType = this.compoundType
        instance.captionPartInfoList = arrayListOf()
        captionPartInfoList?.forEach {
            val newInfo = CompoundCaptionSubInfo()
            it.copyTo(newInfo)
            instance.captionPartInfoList?.add(newInfo)
        }
        instance.keyframeList = copyKeyframes(this.keyframeList)
        instance.fixed = this.fixed
        return instance
    }

    override fun configureCaption(caption: NvsFx) {
        if (caption is NvsTimelineCompoundCaption) {
            // Times are compared in whole milliseconds. A caption at 1_500_999 µs reads as 1500
            // ms, so inPointMs 1500 leaves it alone, while 1501 moves it to 1_501_000 µs.
            if (caption.getInPoint() / 1000 != inPointMs) {
                caption.changeInPoint(inPointMs * 1000)
            }
            if (caption.getOutPoint() / 1000 != outPointMs) {
                caption.changeOutPoint(outPointMs * 1000)
            }
            // In and out points are fixed first; the rest of the state is then pushed through
            // onFxBound.
            onFxBound(caption)
        } else {
            CommonUtils.logError(TAG) { "caption is not a NvsTimelineCompoundCaption" }
        }
    }

    override fun onFxBound(fx: NvsFx) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            Log.i(TAG, "method->restore")
            if (CommonUtils.isRecordEnabled) {
                LogHelper.record(TAG, "method->restore")
            }
        }
        // Throws IllegalStateException off the main thread, before any fx call is made.
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "function restore should be called in main thread" }
        if (fx is NvsTimelineCompoundCaption) {
            val compound = fx
            // A package id mismatch is only logged; the rest of the state is still applied to this
            // caption.
            if (compound.getCaptionStylePackageId() != templatePackageId) {
                CommonUtils.logError(TAG) {
                    "method->restore package id mismatch: ${compound.getCaptionStylePackageId()}, $templatePackageId"
                }
            }

            EffectMaskUtils.removeCaptionKeyframes(fx)

            //apply keyframes
            for (it in keyframeList) {
                // Each entry of keyframeList is passed with the caption to j_2.b in list order,
                // after EffectMaskUtils.removeCaptionKeyframes has run.
                j_2.b(compound, it)
            }

            // Static scale, rotation and translation are written only when keyframeList is empty;
            // with any keyframe present they are not written here.
            if (keyframeList.isEmpty()) {
                if (compound.getScaleX() != scaleX) {
                    compound.setScaleX(scaleX)
                }
                if (compound.getScaleY() != scaleY) {
                    compound.setScaleY(scaleY)
                }
                if (compound.getRotationZ() != rotationZ) {
                    compound.setRotationZ(rotationZ)
                }
                captionTranslation?.let {
                    // PointF equality compares x and y, so an equal translation is not set again,
                    // and a fresh PointF is passed rather than this instance.
                    if (compound.getCaptionTranslation() != captionTranslation) {
                        compound.setCaptionTranslation(PointF(it.x, it.y))
                    }
                }
            }
            // Z order and opacity are written whether or not keyframes exist; the opacity written
            // comes from transformOpacity, not opacity.
            if (compound.getZValue() != zValue) {
                compound.setZValue(zValue)
            }
            if (compound.getOpacity() != transformOpacity) {
                compound.setOpacity(transformOpacity)
            }
            val captionCount = compound.getCaptionCount()
            for (i in 0 until captionCount) {
                // Parts are matched by index up to the shorter of the two counts. With 3 caption
                // slots and 2 parts, only slots 0 and 1 are updated, and slot 2 keeps its current
                // values.
                if (captionPartInfoList.isNullOrEmpty() || captionPartInfoList!!.size <= i) {
                    break
                }
                val part = captionPartInfoList!![i]
                if (compound.getText(i) != part.text) {
                    compound.setText(i, part.text)
                }

                // The part's font file is registered with the current project before the family is
                // set, each time the path is non-empty; nothing is registered when no project is
                // current.
                if (!TextUtils.isEmpty(getFontFilePath(i))) {
                    StreamingProjectManager.currentProject?.registerFont(getFontFilePath(i))
                }
                if (compound.getFontFamily(i) != part.fontFamily) {
                    if (CommonUtils.isLevelEnabled(Log.INFO)) {
                        val message = "method->restore font family: ${part.fontFamily}"
                        Log.i(TAG, message)
                        if (CommonUtils.isRecordEnabled) {
                            LogHelper.record(TAG, message)
                        }
                    }
                    compound.setFontFamily(i, part.fontFamily)
                }
                if (compound.getDrawOutline(i) != part.drawOutline) {
                    if (CommonUtils.isLevelEnabled(Log.INFO)) {
                        Log.i(TAG, "method->restore update outline")
                        if (CommonUtils.isRecordEnabled) {
                            LogHelper.record(TAG, "method->restore update outline")
                        }
                    }
                    // setDrawOutline and setOutlineWidth take the index last, unlike setText and
                    // setTextColor.
                    compound.setDrawOutline(part.drawOutline, i)
                }
                val nvsColor = part.backgroundColor
                // Colors are compared with colorEquals and written only on a difference. A color
                // with a NaN component is logged, and the caption keeps its own color.
                if (!colorEquals(nvsColor, compound.getBackgroundColor(i))) {
                    if (!hasNanComponent(nvsColor)) {
                        compound.setBackgroundColor(nvsColor?.toNvsColor(), i)
                    } else {
                        CommonUtils.logError(TAG) { "method->restore invalid background color" }
                    }
                }

                if (part.outlineWidth != compound.getOutlineWidth(i)) {
                    if (CommonUtils.isLevelEnabled(Log.INFO)) {
                        val message = "method->restore outlineWidth: ${part.outlineWidth}"
                        Log.i(TAG, message)
                        if (CommonUtils.isRecordEnabled) {
                            LogHelper.record(TAG, message)
                        }
                    }
                    compound.setOutlineWidth(part.outlineWidth, i)
                }
                if (!colorEquals(part.outlineColor, compound.getOutlineColor(i))) {
                    if (!hasNanComponent(part.outlineColor)) {
                        compound.setOutlineColor(part.outlineColor?.toNvsColor(), i)
                    } else {
                        CommonUtils.logError(TAG) { "method->restore invalid outline color" }
                    }
                }
                if (!colorEquals(part.textColor, compound.getTextColor(i))) {
                    if (!hasNanComponent(part.textColor)) {
                        compound.setTextColor(i, part.textColor?.toNvsColor())
                    } else {
                        CommonUtils.logError(TAG) { "method->restore invalid text color" }
                    }
                }
            }
        } else {
            CommonUtils.logError(TAG) { "method->restore caption is not a NvsTimelineCompoundCaption" }
        }
    }

    /**
     * Returns "" for a null or short list or a null text. Callers pass a non-negative index, since
     * only the upper bound is checked.
     */
    fun getText(index: Int): String {
        return if (captionPartInfoList.isNullOrEmpty() || captionPartInfoList!!.size <= index) {
            ""
        } else {
            captionPartInfoList!![index]?.text ?: ""
        }
    }

    /**
     * The color getters return null rather than a default when the part is missing; otherwise they
     * return the stored SimpleColor object, not a copy.
     */
    fun getTextColor2(index: Int): SimpleColor? {
        return if (captionPartInfoList.isNullOrEmpty() || captionPartInfoList!!.size <= index) {
            null
        } else {
            captionPartInfoList!![index]?.textColor
        }
    }

    fun getBackgroundColor2(index: Int): SimpleColor? {
        return if (captionPartInfoList.isNullOrEmpty() || captionPartInfoList!!.size <= index) {
            null
        } else {
            captionPartInfoList!![index]?.backgroundColor
        }
    }

    fun getOutlineColor2(index: Int): SimpleColor? {
        return if (captionPartInfoList.isNullOrEmpty() || captionPartInfoList!!.size <= index) {
            null
        } else {
            captionPartInfoList!![index]?.outlineColor
        }
    }

    /**
     * The setters ignore an index with no part and never grow the list, so the parts must already
     * exist, for example from extractInfo.
     */
    fun setText(index: Int, text: String?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.text = text
    }

    fun getFirstText(): String {
        return if (!hasCaptionPart(0)) {
            ""
        } else {
            captionPartInfoList!![0]?.text ?: ""
        }
    }

    fun getFontFilePath(index: Int): String {
        return if (!hasCaptionPart(index)) {
            ""
        } else {
            captionPartInfoList!![index]?.fontFilePath ?: ""
        }
    }

    fun setFontFilePath(index: Int, path: String?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.fontFilePath = path
    }

    fun setFontFamily(index: Int, family: String?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.fontFamily = family
    }

    fun setTextColor(index: Int, color: SimpleColor?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.textColor = color
    }

    fun setBackgroundColor(index: Int, color: SimpleColor?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.backgroundColor = color
    }

    fun setOutlineColor(index: Int, color: SimpleColor?) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.outlineColor = color
    }

    /**
     * Argument order here is width first, then index.
     */
    fun setOutlineWidth(width: Float, index: Int) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.outlineWidth = width
    }

    fun getOutlineWidth(index: Int): Float {
        return if (!hasCaptionPart(index)) {
            0F
        } else {
            captionPartInfoList!![index]?.outlineWidth ?: 0F
        }
    }

    fun isDrawOutline(index: Int): Boolean {
        return if (!hasCaptionPart(index)) {
            false
        } else {
            captionPartInfoList?.get(index)?.drawOutline ?: false
        }
    }

    fun setDrawOutline(index: Int, isDraw: Boolean) {
        if (!hasCaptionPart(index)) {
            return
        }
        captionPartInfoList?.get(index)?.drawOutline = isDraw
    }

    override fun deepCopy(): Any {
        return this.copy()
    }

    /**
     * Concatenates every part's text with no separator: parts "Hi", " " and "there" give "Hi
     * there".
     */
    override val typeLabel: String
        get() {
            return buildString {
                captionPartInfoList?.forEach {
                    append(it.text)
                }
            }
        }
    /**
     * Same concatenation, but blank or null texts are skipped, so the same parts give "Hithere".
     */
    override val name: String
        get() {
            return buildString {
                captionPartInfoList?.forEach { part ->
                    if (!part.text.isNullOrBlank()) {
                        append(part.text)
                    }
                }
            }
        }

    /**
     * True when the list has an entry at partIndex: with 2 parts, indexes 0 and 1 pass and 2
     * fails.
     */
    fun hasCaptionPart(partIndex: Int): Boolean =
        !captionPartInfoList.isNullOrEmpty() && captionPartInfoList!!.size > partIndex

    fun getDurationUs(): Long {
        // Derived from the millisecond fields: in 1000 and out 3500 give 2_500_000 µs; an out
        // point before the in point yields a negative value.
        return (outPointMs - inPointMs) * 1000L
    }

    /**
     * extract compound caption info,
     * must be call in main thread.
     */
    fun extractInfo(fx: NvsFx) {
        check(Thread.currentThread() == Looper.getMainLooper().thread) { "function extractInfo should be called in main thread" }
        // The cast throws ClassCastException for any other fx type, whereas configureCaption and
        // onFxBound only log in that case.
        fx as NvsTimelineCompoundCaption

        // Microseconds are truncated to whole milliseconds here, the same unit configureCaption
        // compares in.
        inPointMs = fx.getInPoint() / 1000
        outPointMs = fx.getOutPoint() / 1000

        check(Thread.currentThread() == Looper.getMainLooper().thread) { "function extractInfo should be called in main thread" }
        fx.getAnchorPoint()?.let {
            anchorPoint = PointF(it.x, it.y)
        }
        scaleX = fx.getScaleX()
        scaleY = fx.getScaleY()
        rotationZ = fx.getRotationZ()
        //fx color part info
        val captionCount = (fx.getCaptionCount())
        // The part list is rebuilt from scratch, so edits made through the setters are replaced by
        // the caption's current values.
        if (captionPartInfoList == null) {
            captionPartInfoList = arrayListOf()
        } else {
            captionPartInfoList?.clear()
        }
        for (index in 0 until captionCount) {
            val part = CompoundCaptionSubInfo()
            part.text = (fx.getText(index))
            part.textColor = (SimpleColor(fx.getTextColor(index)))
            part.outlineColor = (SimpleColor(fx.getOutlineColor(index)))
            part.backgroundColor = (SimpleColor(fx.getBackgroundColor(index)))
            part.drawOutline = (fx.getDrawOutline(index))

            part.fontFamily = fx.getFontFamily(index)
            val currentProject = StreamingProjectManager.currentProject
            // fontFilePath ends up null with no current project, and "" when the project's
            // checkEnabled() is null or the family is blank. Otherwise it is the captionMap entry
            // for the family, which may be null.
            part.fontFilePath = currentProject?.let { project ->
                val family = part.fontFamily
                if (project.checkEnabled() == null || family.isNullOrBlank()) {
                    ""
                } else {
                    project.captionMap[family] as String?
                }
            }

            part.outlineWidth = fx.getOutlineWidth(index)
            captionPartInfoList?.add(part)
        }

        zValue = fx.getZValue()
        // track is the negated z value truncated to Int: zValue 2.7 gives track -2.
        track = -zValue.toInt()

        // Both opacity fields start equal; onFxBound later writes transformOpacity back.
        opacity = fx.getOpacity()
        transformOpacity = fx.getOpacity()
        fx.getCaptionTranslation()?.let { translation ->
            captionTranslation = PointF(translation.x, translation.y)
        }
        isIgnoreBackground = fx.getIgnoreBackground()
        // templatePackageId is read from the caption, but templateSrcPath is not, so compoundType
        // depends on whatever path was set before this call.
        templatePackageId = fx.getCaptionStylePackageId()
        val srcPath = templateSrcPath
        compoundType = NvsResourceInstaller.INSTANCE.let {
            if (!srcPath.isNullOrBlank()) {
                NvsResourceInstaller.rootTypes[srcPath] as String?
            } else {
                null
            }
        } ?: ""
    }

    /** The first part's text (getFirstText), for Kotlin callers reading it as a property. */
    val firstText: String
        @JvmName("firstTextValue") get() = getFirstText()

    /** The caption's length in microseconds (getDurationUs), as a property. */
    val durationUs: Long
        /**
         * Renamed for the same reason, to avoid clashing with getDurationUs().
         */
        @JvmName("durationUsValue") get() = getDurationUs()

    /** The same length in microseconds, under the name the caption editor's restore reads. */
    val duration: Long
        get() = getDurationUs()

    /** The template's root folder (templateSrcPath): its package and licence files are inside. */
    val templatePath: String?
        get() = templateSrcPath

    /**
     * What the root is installed with besides its path: the resource type (compoundType), as
     * NvsResourceInstaller.installAssetsRootPackage takes it; the licence file is found in the root.
     */
    val licensePath: String
        get() = compoundType

    companion object {
        private const val TAG = "CompoundCaptionInfo"
    }
}
