/*
 * Describes one aspect-ratio option: its w:h parts, its display size, its flags and its names,
 * read from and written to JSON under the annotated field names. Copies go through deepCopy and
 * the copy constructor. The second constructor fills defaults from a bit mask. ratioString,
 * getRatioLabel and getLocalizedDisplayName turn the values into text. isSameRatio matches options
 * by display name alone, while equals compares every field except displayNameStringRes.
 */
package com.synerix.android.media.editorbase.extradata

import android.content.Context
import android.text.TextUtils
import copy.Copyable
import json.JsonFieldName
import java.io.Serializable

class RatioInfo(
    @JsonFieldName("width")
    var w: Float,

    @JsonFieldName("height")
    var h: Float,

    @JsonFieldName("display_width")
    var displayWidth: Float,

    @JsonFieldName("display_height")
    var displayHeight: Float,

    @JsonFieldName("is_original")
    var isOriginal: Boolean = false,

    @JsonFieldName("is_selected")
    var isSelected: Boolean = false,

    @JsonFieldName("icon_res_id")
    var iconResId: Int = -1,

    @JsonFieldName("display_name")
    var displayName: String = "",

    @JsonFieldName("short_name")
    var shortName: String = "",

    // 用于动态读取字符串 resources
    @Transient
    val displayNameStringRes: Int = 0,

    ) : Serializable, Copyable<RatioInfo> {

    /**
     * Copies every field, including displayNameStringRes; all of them are primitives or strings,
     * so the new instance shares no mutable state with the source.
     */
    constructor(ratioInfo: RatioInfo) : this(
        ratioInfo.w,
        ratioInfo.h,
        ratioInfo.displayWidth,
        ratioInfo.displayHeight,
        ratioInfo.isOriginal,
        ratioInfo.isSelected,
        ratioInfo.iconResId,
        ratioInfo.displayName,
        ratioInfo.shortName,
        ratioInfo.displayNameStringRes,
    )

    /**
     * The Java form with the compiled default-argument mask: bit 16 isOriginal, 32 isSelected,
     * 64 iconResId, 128 displayName, 256 shortName, 512 displayNameStringRes take their defaults
     * (RatioRepository's preset lists); the last argument is unused.
     */
    constructor(
        w: Float, h: Float, displayWidth: Float, displayHeight: Float, isOriginal: Boolean,
        isSelected: Boolean, iconResId: Int, displayName: String?, shortName: String?,
        displayNameStringRes: Int, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        w, h, displayWidth, displayHeight,
        if (mask and 16 != 0) false else isOriginal,
        if (mask and 32 != 0) false else isSelected,
        if (mask and 64 != 0) -1 else iconResId,
        if (mask and 128 != 0) "" else displayName.orEmpty(),
        if (mask and 256 != 0) "" else shortName.orEmpty(),
        if (mask and 512 != 0) 0 else displayNameStringRes,
    )

    /**
     * Returns a separate instance, so toggling isSelected on the copy leaves the original
     * untouched.
     */
    override fun deepCopy(): RatioInfo {
        return RatioInfo(this)
    }

    /** The ratio's name as the export event reports it: its short name, else its display name. */
    /** The ratio's width and height parts (w, h). */
    val width: Float get() = w
    val height: Float get() = h

    /**
     * Blank counts as missing: a shortName of only spaces falls back to displayName.
     */
    fun ratioName(): String = shortName.ifBlank { displayName }

    /**
     * Sets only h to 1; w and the display sizes stay as they were.
     */
    fun resetHeight() {
        h = 1f
    }

    fun clearOriginal() {
        isOriginal = false
    }

    /**
     * Whole widths drop the fraction and fractional widths keep it, but h is always truncated:
     * w=16, h=9 gives "16:9", w=2.35, h=1 gives "2.35:1", and h=4.5 prints as 4. An original ratio
     * prints "Original" whatever its numbers.
     */
    val ratioString: String
        get() {
            return if (isOriginal) {
                "Original"
            } else {
                val displayWidth: Number = if (w - w.toInt() == 0f)
                    w.toInt()
                else
                    w
                val displayHeight: Number = h.toInt()
                "${displayWidth}:${displayHeight}"
            }
        }

    /**
     * Null never matches; in every other case the result is whether the display names are equal,
     * so two entries with different w and h but the same name count as the same ratio.
     */
    fun isSameRatio(compareRatio: RatioInfo?): Boolean {
        if (compareRatio == null) {
            return false
        }
        return if (isOriginal && compareRatio.isOriginal) {
            if (displayName.isEmpty() && compareRatio.displayName.isEmpty()) {
                true
            } else this.displayName == compareRatio.displayName
        } else this.displayName == compareRatio.displayName
    }

    /**
     * Checks run in this order: an original ratio with no display name reads "Original"; otherwise
     * a nonzero string resource is resolved, falling back to displayName if getString throws;
     * otherwise displayName is returned as stored.
     */
    fun getLocalizedDisplayName(context: Context): String {
        return if (isOriginal && displayName.isEmpty()) {
            "Original"
        } else if (displayNameStringRes != 0) {
            runCatching { context.getString(displayNameStringRes) }.getOrNull() ?: displayName
        } else {
            displayName
        }
    }

    /**
     * Prefixes the short name when it is non-empty and differs from the ratio text: shortName "IG"
     * with ratio "4:5" yields "IG_4:5", while an empty shortName yields just "4:5".
     */
    fun getRatioLabel(): String {
        return ratioString.let {
            if (it != shortName && !TextUtils.isEmpty(shortName)) {
                "${shortName}_$it"
            } else {
                it
            }
        }
    }

    /**
     * Requires the exact same runtime class and compares all fields except displayNameStringRes,
     * so two entries that differ only in that resource are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RatioInfo

        if (w != other.w) return false
        if (h != other.h) return false
        if (displayWidth != other.displayWidth) return false
        if (displayHeight != other.displayHeight) return false
        if (isOriginal != other.isOriginal) return false
        if (isSelected != other.isSelected) return false
        if (iconResId != other.iconResId) return false
        if (displayName != other.displayName) return false
        return shortName == other.shortName
    }

    /**
     * Combines the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = w.hashCode()
        result = 31 * result + h.hashCode()
        result = 31 * result + displayWidth.hashCode()
        result = 31 * result + displayHeight.hashCode()
        result = 31 * result + isOriginal.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + iconResId
        result = 31 * result + displayName.hashCode()
        result = 31 * result + shortName.hashCode()
        return result
    }

    override fun toString(): String {
        return "RatioInfo(" +
                "w=$w," +
                " h=$h," +
                " displayWidth=$displayWidth," +
                " displayHeight=$displayHeight," +
                " isOriginal=$isOriginal," +
                " isSelected=$isSelected," +
                " iconResId=$iconResId," +
                " displayName=$displayName," +
                " shortName=$shortName," +
                " displayNameStringRes=$displayNameStringRes" +
                ")"
    }
}
