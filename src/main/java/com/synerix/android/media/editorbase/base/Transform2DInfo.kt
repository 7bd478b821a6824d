/*
 * Keeps a clip's 2D transform: rotation, aspect ratio and its value, canvas size, per-axis scale
 * whose sign marks a mirror, crop region, three-axis rotation and translation. Explicit setters
 * and getters sit beside the @JvmField fields. The derived checks (flip properties, isPositioned,
 * isScaled, isTransformed) only read the fields and store nothing. isEquivalentTo compares a
 * chosen subset of fields. deepCopy creates a new instance and fills it through copyInto, which
 * copies every field and gives the target its own ratio object and region array.
 */
package com.synerix.android.media.editorbase.base

import com.synerix.android.media.editorbase.extradata.RatioInfo
import copy.Copyable
import json.JsonFieldName
import java.io.Serializable

//2D画面变换数据的常规描述和访问的类
class Transform2DInfo : Serializable, Copyable<Transform2DInfo> {

    //旋转角度
    @JsonFieldName("rotation")
    @JvmField var rotation: Int = 0

    //画面比例
    @JsonFieldName("ratio")
    @JvmField var ratio: RatioInfo = RatioInfo(8f, 9f, 8f, 9f, true)

    //当前比例的实际值
    @JsonFieldName("ratio_value")
    @JvmField var ratioValue: Float = 0f

    //旧数据的标记位
    @JsonFieldName("old_data_flag")
    @JvmField var oldDataFlag: Boolean = false

    //画布的宽
    @JsonFieldName("live_window_width")
    @JvmField var liveWindowWidth: Int = 0

    //画布的高
    @JsonFieldName("live_window_height")
    @JvmField var liveWindowHeight: Int = 0

    //X轴缩放，负值表示镜像
    @JsonFieldName("scale_x")
    @JvmField var scaleX: Float = 1.0f

    //Y轴缩放
    @JsonFieldName("scale_y")
    @JvmField var scaleY: Float = 1.0f

    //显示区域范围
    @JsonFieldName("region_data")
    @JvmField var regionData: FloatArray? = null

    //实际缩放
    @JsonFieldName("real_scale")
    @JvmField var realScale: Float = 1.0f

    //缩放
    @JsonFieldName("scale")
    @JvmField var scale: Float = 1.0f

    //Z轴旋转
    @JsonFieldName("rotation_z")
    @JvmField var rotationZ: Float = 0f

    //X轴旋转
    @JsonFieldName("rotation_x")
    @JvmField var rotationX: Float = 0f

    //Y轴旋转
    @JsonFieldName("rotation_y")
    @JvmField var rotationY: Float = 0f

    //X轴坐标
    @JsonFieldName("trans_x")
    @JvmField var transX: Float = 0f

    //Y轴坐标
    @JsonFieldName("trans_y")
    @JvmField var transY: Float = 0f


    fun setRotation(rotation: Int) {
        this.rotation = rotation
    }


    fun setLiveWindowHeight(liveWindowHeight: Int) {
        this.liveWindowHeight = liveWindowHeight
    }

    fun setLiveWindowWidth(liveWindowWidth: Int) {
        this.liveWindowWidth = liveWindowWidth
    }

    /**
     * Only clears the flag. Within this class it becomes true only through direct field assignment
     * or through copyInto from an instance that has it set.
     */
    fun resetOldDataFlag() {
        oldDataFlag = false
    }


    fun setScaleX(scaleX: Float) {
        this.scaleX = scaleX
    }

    fun setScaleY(scaleY: Float) {
        this.scaleY = scaleY
    }


    fun setRealScale(realScale: Float) {
        this.realScale = realScale
    }

    fun setRegionData(regionData: FloatArray?) {
        this.regionData = regionData
    }


    fun setRotationZ(rotationZ: Float) {
        this.rotationZ = rotationZ
    }

    fun setRotationX(rotationX: Float) {
        this.rotationX = rotationX
    }

    fun setRotationY(rotationY: Float) {
        this.rotationY = rotationY
    }


    fun setTransX(transX: Float) {
        this.transX = transX
    }

    fun setTransY(transY: Float) {
        this.transY = transY
    }

    fun setRatio(ratio: RatioInfo) {
        this.ratio = ratio
    }


    fun setRatioValue(ratioValue: Float) {
        this.ratioValue = ratioValue
    }

    /**
     * 不相关字段不判断
     */
    fun isEquivalentTo(other: Transform2DInfo): Boolean {
        when {
            this === other -> return true
            javaClass != Transform2DInfo::class.java -> return false
        }

        // The ratio is compared with RatioInfo's equals.
        if (ratio != other.ratio) return false

        // Uses exact float equality on scaleX, scaleY, realScale, rotationZ, transX and transY.
        // rotation, scale, rotationX, rotationY, canvas size, ratioValue and oldDataFlag are not
        // compared, so two objects that differ only in those still count as equivalent.
        if (
            !(scaleX == other.scaleX &&
                    scaleY == other.scaleY &&
                    realScale == other.realScale &&
                    rotationZ == other.rotationZ &&
                    transX == other.transX &&
                    transY == other.transY)
        ) {
            return false
        }

        // Regions are compared only when both sides have one. If either region is null, the
        // regions do not affect the result, so a null region and any array are treated as
        // equivalent.
        if (regionData != null && other.regionData != null) {
            if (!regionData.contentEquals(other.regionData)) {
                return false
            }
        }

        return true
    }

    /**
     * Field copy.
     */
    override fun deepCopy() =
        Transform2DInfo().also(this::copyInto)

    /**
     * Field copy.
     */
    fun copyInto(target: Transform2DInfo) {
        // Overwrites every field of target. The ratio becomes a new RatioInfo built from this one
        // and the region becomes a fresh array, so later edits to one object's ratio instance or
        // region array do not reach the other.
        target.transY = transY
        target.transX = transX
        target.rotation = rotation
        target.ratio = RatioInfo(ratio)
        target.liveWindowHeight = liveWindowHeight
        target.liveWindowWidth = liveWindowWidth
        target.scaleX = scaleX
        target.scaleY = scaleY
        target.scale = scale
        target.realScale = realScale
        // A null source region leaves the target with null regionData as well.
        target.regionData = regionData?.copyOf()
        target.oldDataFlag = oldDataFlag
        target.ratioValue = ratioValue
        target.rotationZ = rotationZ
        target.rotationX = rotationX
        target.rotationY = rotationY
    }

    fun getLiveWindowHeight(): Int {
        return this.liveWindowHeight
    }

    fun getLiveWindowWidth(): Int {
        return this.liveWindowWidth
    }

    fun getRatio(): RatioInfo {
        return this.ratio
    }

    fun getRatioValue(): Float {
        return this.ratioValue
    }

    fun getRealScale(): Float {
        return this.realScale
    }

    fun getRegionData(): FloatArray? {
        return this.regionData
    }

    fun getRotation(): Int {
        return this.rotation
    }

    fun getRotationX(): Float {
        return this.rotationX
    }

    fun getRotationY(): Float {
        return this.rotationY
    }

    fun getRotationZ(): Float {
        return this.rotationZ
    }

    fun getScaleX(): Float {
        return this.scaleX
    }

    /** [rotation] (degrees) under the name the chroma-key frame grab reads. */
    fun getVideoRotation(): Int = rotation

    fun getScale(): Float = scale

    /** The canvas size ([liveWindowWidth] x [liveWindowHeight]) the translation is measured in. */
    fun getWidth(): Int = liveWindowWidth

    fun getHeight(): Int = liveWindowHeight

    /** The crop region's corner points ([regionData]), null when the clip is not cropped. */
    fun getCropPoints(): FloatArray? = regionData

    /** The crop region's values ([regionData]) as the crop panel's listener reads them; null when not cropped. */
    fun getCropValues(): FloatArray? = regionData

    fun getScaleY(): Float {
        return this.scaleY
    }

    fun getTransX(): Float {
        return this.transX
    }

    fun getTransY(): Float {
        return this.transY
    }

    /**
     * True only when the canvas size is known (both sides above 0) and the translation is off the
     * origin. For example, width 1080, height 1920, transX 0 and transY 12.5 give true, while the
     * same offsets with width 0 give false.
     */
    fun isPositioned(): Boolean {
        val info = this
        return info.liveWindowWidth > 0 && info.liveWindowHeight > 0 && (info.transY != 0f || info.transX != 0f)
    }

    /** Mirrored left to right: scaleX is negative. Setting it turns the sign of scaleX to match. */
    var flipHorizontal: Boolean
        get() = scaleX < 0
        set(value) {
            // Negating only when the requested state differs keeps the magnitude. A scaleX of 1.5
            // set to flipped becomes -1.5, and setting it flipped again leaves -1.5.
            if (value != (scaleX < 0)) scaleX = -scaleX
        }

    /** Mirrored top to bottom: scaleY is negative. Setting it turns the sign of scaleY to match. */
    var flipVertical: Boolean
        get() = scaleY < 0
        set(value) {
            // Works like flipHorizontal on scaleY: -0.8 set to unflipped becomes 0.8.
            if (value != (scaleY < 0)) scaleY = -scaleY
        }

    /**
     * Checks only the X axis, matching flipHorizontal's getter. A vertical-only flip (scaleY below
     * 0, scaleX above 0) returns false.
     */
    fun isFlipped(): Boolean {
        return this.scaleX < 0
    }

    /** Whether the clip is scaled (either axis away from 1, flips aside). */
    val isScaled: Boolean
        get() = Math.abs(scaleX) != 1f || Math.abs(scaleY) != 1f

    /**
     * Unlike isScaled, this check uses the signed scales, so a pure mirror (scaleX -1) counts as
     * transformed. realScale, scale, rotation, ratio and the region are not checked.
     */
    fun isTransformed(): Boolean {
        val info = this
        return info.scaleX != 1f || info.scaleY != 1f || info.transY != 0f || info.transX != 0f || info.rotationZ != 0f || info.rotationX != 0f || info.rotationY != 0f
    }

    override fun toString(): String {
        // regionData is printed through contentToString so its values appear instead of an array
        // identity.
        return "Transform2DInfo(rotation=$rotation, ratio=$ratio, ratioValue=$ratioValue, oldDataFlag=$oldDataFlag, liveWindowWidth=$liveWindowWidth, liveWindowHeight=$liveWindowHeight, scaleX=$scaleX, scaleY=$scaleY, realScale=$realScale, rotationZ=$rotationZ, transX=$transX, transY=$transY, scale=$scale, regionData=${regionData?.contentToString()})"
    }

}
