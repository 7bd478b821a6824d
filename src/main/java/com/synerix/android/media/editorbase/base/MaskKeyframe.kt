/*
 * Stores a mask's state at one keyframe and converts it to and from MaskData. syncFrom takes
 * geometry, feather and the first region from a MaskData; syncTo and toMaskData write the geometry
 * and feather back, and toMaskData also sets the type passed in. The nullable pixel fields are set
 * only through the constructor or directly, and are reset by the clear methods.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import app.filters.MaskType
import copy.Copyable
import java.io.Serializable

/**
 * The nullable Int fields keep null apart from 0, and neither the sync methods nor toMaskData read
 * or write them.
 */
class MaskKeyframe(
    // 关键帧关联的蒙版区域信息
    @JsonFieldName("region_info")
    var regionInfo: MaskRegionInfo? = null,
    @JsonFieldName("region_feather_width")
    var regionalFeatherWidth: Float = 0f,
    @JsonFieldName("translation_x")
    var translationX: Int? = null,
    @JsonFieldName("translation_y")
    var translationY: Int? = null,
    @JsonFieldName("width")
    var width: Int? = null,
    @JsonFieldName("height")
    var height: Int? = null,
    @JsonFieldName("tx")
    var tx: Float = 0f,
    @JsonFieldName("ty")
    var ty: Float = 0f,
    @JsonFieldName("width_ratio")
    var widthRatio: Float = 0f,
    @JsonFieldName("height_ratio")
    var heightRatio: Float = 0f,
    @JsonFieldName("rotation")
    var rotation: Float = 0f,
    @JsonFieldName("round_corner_width_rate")
    var roundCornerWidthRate: Float = 0f,
) : Serializable, Copyable<MaskKeyframe> {

    /**
     * For a NONE mask only the feather and region are reset; tx, ty, ratios, rotation and corner
     * rate keep their earlier values.
     */
    fun syncFrom(data: MaskData) {
        if (data.type == MaskType.NONE.typeId) {
            regionalFeatherWidth = 0f
            regionInfo = null
        } else {
            regionalFeatherWidth = data.featherWidth
            // Only the first region is kept, as an independent copy; an empty list gives null.
            regionInfo = data.maskRegionInfoList.getOrNull(0)?.deepCopy()
            tx = data.tx
            ty = data.ty
            widthRatio = data.widthRatio
            heightRatio = data.heightRatio
            rotation = data.rotation
            roundCornerWidthRate = data.roundCornerWidthRate
        }
    }

    /**
     * regionInfo and the type are not written back; only the scalar geometry and the feather
     * change on data.
     */
    fun syncTo(data: MaskData) {
        data.rotation = rotation
        data.tx = tx
        data.ty = ty
        data.widthRatio = widthRatio
        data.heightRatio = heightRatio
        data.roundCornerWidthRate = roundCornerWidthRate
        data.featherWidth = regionalFeatherWidth
    }

    /**
     * Copies all twelve constructor fields, with the region copied deeply so the two keyframes
     * share no region object.
     */
    override fun deepCopy(): MaskKeyframe {
        val target = MaskKeyframe().also {
            it.height = height
            it.width = width
            it.rotation = rotation
            it.regionalFeatherWidth = regionalFeatherWidth
            it.roundCornerWidthRate = roundCornerWidthRate
            it.regionInfo = regionInfo?.deepCopy()
            it.translationY = translationY
            it.translationX = translationX
            it.tx = tx
            it.ty = ty
            it.widthRatio = widthRatio
            it.heightRatio = heightRatio
        }
        return target
    }

    /**
     * Returns a new MaskData each call, with the same fields as syncTo plus the given type.
     */
    fun toMaskData(maskType: Int): MaskData {
        val maskData = MaskData()
        maskData.rotation = rotation
        maskData.tx = tx
        maskData.ty = ty
        maskData.widthRatio = widthRatio
        maskData.heightRatio = heightRatio
        maskData.roundCornerWidthRate = roundCornerWidthRate
        maskData.featherWidth = regionalFeatherWidth
        maskData.type = maskType
        return maskData
    }

    /**
     * These clear methods reset an optional pixel value to null, which is not the same as 0.
     */
    fun clearHeight() {
        height = null
    }

    fun clearTranslationX() {
        translationX = null
    }

    fun clearTranslationY() {
        translationY = null
    }

    fun clearWidth() {
        width = null
    }

    override fun toString(): String {
        return "MaskKeyframe(regionInfo=$regionInfo, regionalFeatherWidth=$regionalFeatherWidth, translationX=$translationX, translationY=$translationY, width=$width, height=$height, tx=$tx, ty=$ty, widthRatio=$widthRatio, heightRatio=$heightRatio, rotation=$rotation, roundCornerWidthRate=$roundCornerWidthRate)"
    }
}
