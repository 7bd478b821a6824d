/*
 * Stores a clip mask as fractions of the shown video size, plus type, inversion, feather, corner
 * rounding and a list of region shapes. syncFromMaskInfo converts the older pixel-based MaskInfo
 * into these fractions, and the two NvsMaskRegionInfo methods move the region list to and from the
 * SDK's region object. deepCopy and copyTo duplicate the mask fields, building new MaskRegionInfo
 * entries so the copies share no region objects.
 */
package com.synerix.android.media.editorbase.base

import android.graphics.Matrix
import com.meicam.sdk.NvsMaskRegionInfo
import json.JsonFieldName
import app.filters.MaskType
import copy.Copyable
import java.io.Serializable

class MaskData : Serializable, Copyable<MaskData> {
    @JsonFieldName("tx")
    var tx = 0f

    @JsonFieldName("ty")
    var ty = 0f

    @JsonFieldName("mask_width_ratio")
    var widthRatio = 0f

    @JsonFieldName("mask_height_ratio")
    var heightRatio = 0f

    @JsonFieldName("rotation")
    var rotation = 0f

    @JsonFieldName("type")
    var type = MaskType.NONE.typeId

    /** [type] (a MaskType.typeId) under the name the export statistics read. */
    fun getMaskTypeId(): Int = type

    /** The mask kind's id (type), as MaskType.typeId. */
    val typeId: Int get() = type

    @JsonFieldName("reverse")
    var reverse = false

    @JsonFieldName("feather_width")
    var featherWidth = 0f

    @JsonFieldName("round_corner_dis")
    var roundCornerDis = 0

    @JsonFieldName("round_corner_width_rate")
    var roundCornerWidthRate = 0f

    @JsonFieldName("mask_region_info")
    var maskRegionInfoList = mutableListOf<MaskRegionInfo>()

    override fun deepCopy(): MaskData {
        return MaskData().apply {
            copyTo(this)
        }
    }

    /**
     * Region entries are appended as fresh copies rather than replacing what other already holds;
     * when called from deepCopy the target list starts empty.
     */
    fun copyTo(other: MaskData) {
        other.tx = tx
        other.ty = ty
        other.widthRatio = widthRatio
        other.heightRatio = heightRatio
        other.rotation = rotation
        other.type = type
        other.reverse = reverse
        other.featherWidth = featherWidth
        other.roundCornerWidthRate = roundCornerWidthRate
        other.roundCornerDis = roundCornerDis
        maskRegionInfoList.forEach {
            other.maskRegionInfoList.add(
                MaskRegionInfo().also { copy -> it.deepCopy(copy) }
            )
        }
    }

    fun syncFromMaskInfo(s: MaskInfo) {
        // A NONE mask leaves every field untouched.
        if (s.type == MaskType.NONE.typeId) return
        // Example: a 540-wide mask on a 1080-wide shown video gives widthRatio 0.5.
        widthRatio = s.maskNewWidth / s.videoRealShowWidth
        heightRatio = s.maskNewHeight / s.videoRealShowHeight
        rotation = s.rotation
        // The translation is rotated by the background rotation in degrees before being divided by
        // the shown size: (100, 0) with bgRotation 90 becomes about (0, 100), giving tx 0 and ty
        // 100 / videoRealShowHeight.
        val pos =
            floatArrayOf(
                s.translationX.toFloat(),
                s.translationY.toFloat()
            )
        Matrix().apply {
            setRotate(s.bgRotation)
            mapPoints(pos)
        }
        tx = pos[0] / s.videoRealShowWidth
        ty = pos[1] / s.videoRealShowHeight
        type = s.type
        reverse = s.reverse
        featherWidth = s.featherWidth
        roundCornerDis = s.maskRoundCornerDis
        roundCornerWidthRate = s.roundCornerWidthRate
        maskRegionInfoList = s.maskRegionInfoList
    }

    override fun toString(): String {
        return "MaskData(tx=$tx, ty=$ty, widthRatio=$widthRatio, heightRatio=$heightRatio, rotation=$rotation, type=$type, reverse=$reverse, featherWidth=$featherWidth, maskRoundCornerDis=$roundCornerDis, roundCornerWidthRate=$roundCornerWidthRate, maskRegionInfoList=$maskRegionInfoList)"
    }

    fun syncFromNvsMaskRegionInfo(regionInfo: NvsMaskRegionInfo?) {
        // The list is cleared first, so a null region object or a null array leaves it empty.
        maskRegionInfoList.clear()
        regionInfo?.let {
            it.regionInfoArray?.forEach { item ->
                maskRegionInfoList.add(MaskRegionInfo().apply { syncFrom(item) })
            }
        }
    }

    fun syncToNvsMaskRegionInfo(regionInfo: NvsMaskRegionInfo) {
        // Both branches clear the SDK's array, so an empty list removes all regions there;
        // otherwise one RegionInfo per entry, created with that entry's type, is filled by syncTo
        // and added.
        if (maskRegionInfoList.isEmpty()) {
            regionInfo.regionInfoArray?.clear()
        } else {
            regionInfo.regionInfoArray?.clear()
            maskRegionInfoList.forEach {
                val tmp = NvsMaskRegionInfo.RegionInfo(it.type)
                it.syncTo(tmp)
                regionInfo.addRegionInfo(tmp)
            }
        }
    }

    /** The clip's mask in the old format (pixel sizes), kept here when a project made before MaskData is opened. */
    var maskInfo: MaskInfo? = null
}
