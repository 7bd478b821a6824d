/*
 * Holds the serializable state of one background: a transform (translation, scale, rotation,
 * anchor, opacity), a fill (type, colour string, image path, blur value, resource id) and a
 * remembered scale mode with the scale that mode last produced. resolveScaleMode decides whether
 * the stored mode still stands and writes SCALE_MODE_DEFAULT when it does not. copyTo, equals and
 * hashCode all call it, so any of them can change scaleMode. copyTransformFrom moves only the
 * transform, mergeFrom only the fill, and copyTo and deepCopy move every field. The properties
 * near the end forward to existing fields and hold no state of their own.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import copy.Copyable
import java.io.Serializable

class BackgroundInfo : Serializable, Copyable<BackgroundInfo> {

    companion object {
        /**
         * The scaleMode value that resolveScaleMode falls back to, and the value scaleMode starts
         * with.
         */
        const val SCALE_MODE_DEFAULT = 0
        /**
         * As a float, this is the start and reset value of scaleXInMode and scaleYInMode; because
         * scaleX defaults to 1, a fresh instance fails resolveScaleMode's scale check.
         */
        const val SCALE_MODE_CUSTOM = -1
    }

    @JsonFieldName("trans_x")
    var transX: Float = 0f

    @JsonFieldName("trans_y")
    var transY: Float = 0f


    @JsonFieldName("scale_x")
    var scaleX: Float = 1f


    @JsonFieldName("scale_y")
    var scaleY: Float = 1f


    @JsonFieldName("rotation")
    var rotation: Float = 0f

    @JsonFieldName("opacity")
    var opacity: Float = 0f


    @JsonFieldName("anchor_x")
    var anchorX: Float = 0f


    @JsonFieldName("anchor_Y")
    var anchorY: Float = 0f


    @JsonFieldName("type")
    var type: Int = 0

    /** [type] (-1: no background) under the name the export statistics read. */
    fun getBackgroundType(): Int = type

    @JsonFieldName("value")
    var value: Float = 50f

    @JsonFieldName("color_value")
    var colorValue: String = "#000000"

    @JsonFieldName("file_path")
    var filePath: String? = null

    /** The background image's file (filePath). */
    var path: String?
        @JvmName("getImageFilePath") get() = filePath
        @JvmName("setImageFilePath") set(value) { filePath = value }

    @JsonFieldName("op_id")
    var opId: String = ""

    /**
     * Read this through resolveScaleMode rather than directly, because the stored value can be out
     * of date for the current transform.
     */
    @JsonFieldName("scale_mode")
    var scaleMode: Int = SCALE_MODE_DEFAULT

    @JsonFieldName("scale_x_mode")
    var scaleXInMode: Float = SCALE_MODE_CUSTOM.toFloat()

    @JsonFieldName("scale_y_mode")
    var scaleYInMode: Float = SCALE_MODE_CUSTOM.toFloat()

    /**
     * Returns the three scale-mode fields to their initial values; the transform itself is left as
     * it is.
     */
    fun resetScaleMode() {
        scaleMode = SCALE_MODE_DEFAULT
        scaleXInMode = SCALE_MODE_CUSTOM.toFloat()
        scaleYInMode = SCALE_MODE_CUSTOM.toFloat()
    }

    /**
     * Floats are compared exactly. Example: with scaleMode 2, scaleX = scaleXInMode = 1.5, scaleY
     * = scaleYInMode = 1.5, and no translation or rotation, it returns 2. Once rotation becomes
     * 10, it stores SCALE_MODE_DEFAULT and returns that.
     */
    fun resolveScaleMode(): Int {
        // The scale mode only holds while the transform is untouched; otherwise it falls back to the default
        return if (transX == 0F && transY == 0F && scaleXInMode == scaleX && scaleYInMode == scaleY && rotation == 0F) {
            scaleMode
        } else {
            scaleMode = SCALE_MODE_DEFAULT
            scaleMode
        }
    }

    /**
     * Sets type to -1 and removes the image, but leaves value, opId and the transform unchanged.
     */
    fun clearFill() {
        type = -1
        filePath = null
        colorValue = "#00000000"
    }

    /**
     * Opacity, the anchors and the scale-mode fields are not copied, so a mode stored on this
     * instance may stop resolving afterwards.
     */
    fun copyTransformFrom(info: BackgroundInfo) {
        transX = info.transX
        transY = info.transY
        scaleX = info.scaleX
        scaleY = info.scaleY
        rotation = info.rotation
    }

    /**
     * Every field is a primitive or an immutable String, so copying by assignment in copyTo leaves
     * no shared mutable state.
     */
    override fun deepCopy(): BackgroundInfo {
        return BackgroundInfo().also {
            copyTo(it)
        }
    }

    fun copyTo(newInfo: BackgroundInfo) {
        newInfo.apply {
            rotation = this@BackgroundInfo.rotation
            transX = this@BackgroundInfo.transX
            transY = this@BackgroundInfo.transY
            scaleX = this@BackgroundInfo.scaleX
            scaleY = this@BackgroundInfo.scaleY
            opacity = this@BackgroundInfo.opacity
            anchorX = this@BackgroundInfo.anchorX
            anchorY = this@BackgroundInfo.anchorY
            type = this@BackgroundInfo.type
            value = this@BackgroundInfo.value
            colorValue = this@BackgroundInfo.colorValue
            filePath = this@BackgroundInfo.filePath
            opId = this@BackgroundInfo.opId
            // This takes the resolved mode, so a source whose transform moved passes on
            // SCALE_MODE_DEFAULT and also has its own scaleMode reset.
            scaleMode = this@BackgroundInfo.resolveScaleMode()
            scaleXInMode = this@BackgroundInfo.scaleXInMode
            scaleYInMode = this@BackgroundInfo.scaleYInMode
        }
    }

    /**
     * Only the transform and opacity are listed; the fill and scale-mode fields are left out.
     */
    override fun toString(): String {
        return "BackgroundInfo(transX=$transX, transY=$transY, scaleX=$scaleX, scaleY=$scaleY, rotation=$rotation, opacity=$opacity)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BackgroundInfo

        if (transX != other.transX) return false
        if (transY != other.transY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (rotation != other.rotation) return false
        if (opacity != other.opacity) return false
        if (anchorX != other.anchorX) return false
        if (anchorY != other.anchorY) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (colorValue != other.colorValue) return false
        if (filePath != other.filePath) return false
        if (opId != other.opId) return false
        // Both calls can reset scaleMode on their instance before the comparison is made.
        if (resolveScaleMode() != other.resolveScaleMode()) return false
        if (scaleXInMode != other.scaleXInMode) return false
        if (scaleYInMode != other.scaleYInMode) return false

        return true
    }

    /**
     * Covers the same fields as equals, including the resolved mode, so equal instances get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = transX.hashCode()
        result = 31 * result + transY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + anchorX.hashCode()
        result = 31 * result + anchorY.hashCode()
        result = 31 * result + type
        result = 31 * result + value.hashCode()
        result = 31 * result + colorValue.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + opId.hashCode()
        result = 31 * result + resolveScaleMode().hashCode()
        result = 31 * result + scaleXInMode.hashCode()
        result = 31 * result + scaleYInMode.hashCode()
        return result
    }

    /** transX / transY / rotation / scaleX under the names the transform panel reads and writes. */
    var translationX: Float
        get() = transX
        set(value) {
            transX = value
        }

    var translationY: Float
        get() = transY
        set(value) {
            transY = value
        }

    var rotateZ: Float
        get() = rotation
        set(value) {
            rotation = value
        }

    /**
     * Reads scaleX only but writes both axes: setting 2 gives scaleX = scaleY = 2, while a
     * different scaleY never shows up through this getter.
     */
    var scale: Float
        get() = scaleX
        set(value) {
            scaleX = value
            scaleY = value
        }

    /** [scaleXInMode] / [scaleYInMode] (the scale a scale mode last set) under the names apply-to-all uses. */
    var lastScaleX: Float
        get() = scaleXInMode
        set(v) {
            scaleXInMode = v
        }

    var lastScaleY: Float
        get() = scaleYInMode
        set(v) {
            scaleYInMode = v
        }

    /** [colorValue], [filePath] and [value] (the blur) under the names apply-to-all spreads them by. */
    var color: String
        get() = colorValue
        set(v) {
            colorValue = v
        }

    var imagePath: String?
        get() = filePath
        set(v) {
            filePath = v
        }

    var blurRadius: Float
        get() = value
        set(v) {
            value = v
        }

    /** Takes the background page's fields (type, colour, image, blur and its resource id) from [other]; the transform stays. */
    fun mergeFrom(other: BackgroundInfo) {
        type = other.type
        value = other.value
        colorValue = other.colorValue
        filePath = other.filePath
        opId = other.opId
    }
}
