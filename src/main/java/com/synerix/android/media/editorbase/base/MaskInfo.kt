/*
 * Holds the serializable settings of one mask, including size, offset, rotation, feather, type,
 * text and background-scale values, as a Copyable model. Its region list mirrors the region array
 * of an NvsMaskRegionInfo: syncFrom rebuilds the list from the SDK object and syncTo writes it
 * back, entry by entry, through MaskRegionInfo's own sync methods. deepCopy copies scalar fields
 * directly and copies each region on its own, so the copy's region objects are separate from the
 * source's.
 */
package com.synerix.android.media.editorbase.base

import androidx.annotation.Keep
import com.meicam.sdk.NvsMaskRegionInfo
import json.JsonFieldName
import app.filters.MaskType
import copy.Copyable
import java.io.Serializable

@Keep
class MaskInfo : Serializable, Copyable<MaskInfo> {

    /**
     * 蒙版宽
     */
    @JsonFieldName("mask_width")
    var maskWidth: Int = 0

    /**
     * 蒙版高
     */
    @JsonFieldName("mask_height")
    var maskHeight: Int = 0

    /**
     * 未设置时按蒙版宽高乘以bgScale计算
     */
    @JsonFieldName("mask_new_width")
    var maskNewWidth = 0
        get() = if (field == 0) {
            (maskWidth * bgScale).toInt()
        } else {
            // A stored nonzero value wins; with the field at 0, maskWidth 200 and bgScale 1.5 the
            // getter returns 300, and toInt truncates, so 3 × 1.25 gives 3 rather than 3.75.
            field
        }

    /**
     * Same fallback as maskNewWidth but from maskHeight; since 0 means unset, storing 0 cannot
     * stop the derived value from being returned.
     */
    @JsonFieldName("mask_new_height")
    var maskNewHeight = 0
        get() = if (field == 0) {
            (maskHeight * bgScale).toInt()
        } else {
            field
        }

    /**
     * 选中框位置水平偏移
     */
    @JsonFieldName("translation_x")
    var translationX: Int = 0

    /**
     * 选中框位置垂直偏移
     */
    @JsonFieldName("translation_y")
    var translationY: Int = 0

    /**
     * 旋转角
     */
    @JsonFieldName("rotation")
    var rotation: Float = 0.0f

    /**
     * 羽化
     */
    @JsonFieldName("feather_width")
    var featherWidth: Float = 0f

    /**
     * 蒙版类型
     */
    @JsonFieldName("type")
    var type: Int = MaskType.NONE.typeId

    /**
     * 翻转
     */
    @JsonFieldName("reverse")
    var reverse: Boolean = false

    @JsonFieldName("round_corner_width_rate")
    var roundCornerWidthRate: Float = 0f

    /**
     * 蒙版资源id
     */
    @JsonFieldName("cover_id")
    var coverId: Int = 0

    /**
     * 蒙版名称
     */
    @JsonFieldName("name")
    var name: String? = null

    /**
     * 如果是文字蒙版 有一个文字
     */
    @JsonFieldName("text")
    var text: String = ""

    /**
     * 文字高度
     */
    @JsonFieldName("text_height")
    var textHeight = 0f

    @JsonFieldName("single_text_height")
    var singleTextHeight = 0f

    /**
     * 文字故事板
     */
    @JsonFieldName("text_story_board")
    var textStoryboard: String? = null

    /**
     * 蒙版文字大小
     */
    @JsonFieldName("text_size")
    var textSize: Float = 100f

    /**
     * Scales maskWidth and maskHeight in the two fallback getters, so changing it also changes the
     * reported new size while the stored new size is still 0.
     */
    @JsonFieldName("bg_scale")
    var bgScale: Float = 1.0f

    @JsonFieldName("bg_rotation")
    var bgRotation: Float = 0.0f

    @JsonFieldName("video_show_width")
    var videoShowWidth: Float = 0f

    @JsonFieldName("video_show_height")
    var videoShowHeight: Float = 0f

    @JsonFieldName("video_real_show_width")
    var videoRealShowWidth: Float = 0f

    @JsonFieldName("video_real_show_height")
    var videoRealShowHeight: Float = 0f

    /**
     * 蒙版区域信息
     */
    @JsonFieldName("mask_region_info")
    var maskRegionInfoList: MutableList<MaskRegionInfo> = mutableListOf()

    @JsonFieldName("mask_round_corner_dis")
    var maskRoundCornerDis = 0

    /**
     * Fills an existing object field by field; maskWidth, maskHeight and maskRoundCornerDis are
     * not among the assigned fields.
     */
    fun deepCopy(target: MaskInfo) {
        // Reads through the getter, so a derived size is stored on the target as a fixed nonzero
        // value and no longer follows the target's bgScale.
        target.maskNewWidth = maskNewWidth
        target.maskNewHeight = maskNewHeight
        target.rotation = rotation
        target.type = type
        target.reverse = reverse
        target.featherWidth = featherWidth
        target.roundCornerWidthRate = roundCornerWidthRate
        target.coverId = coverId
        target.name = name
        target.text = text
        target.textHeight = textHeight
        target.singleTextHeight = singleTextHeight
        target.textStoryboard = textStoryboard
        target.textSize = textSize
        target.translationX = translationX
        target.translationY = translationY
        target.bgScale = bgScale
        target.bgRotation = bgRotation
        target.videoShowWidth = videoShowWidth
        target.videoShowHeight = videoShowHeight
        target.videoRealShowWidth = videoRealShowWidth
        target.videoRealShowHeight = videoRealShowHeight
        // Appends to the target's list without clearing it, so only a target with an empty list
        // ends up with exactly one copy per source region.
        maskRegionInfoList.forEach { item ->
            target.maskRegionInfoList.add(MaskRegionInfo().also { item.deepCopy(it) })
        }
    }

    override fun deepCopy(): MaskInfo {
        val target = MaskInfo()
        deepCopy(target)
        return target
    }

    /**
     * Clears first, so a null object or a null region array leaves the list empty instead of
     * keeping old regions.
     */
    fun syncFrom(nvsObj: NvsMaskRegionInfo?) {
        maskRegionInfoList.clear()
        nvsObj?.regionInfoArray?.forEach { item ->
            val regionInfo = MaskRegionInfo()
            regionInfo.syncFrom(item)
            maskRegionInfoList.add(regionInfo)
        }
    }

    fun syncTo(nvsObj: NvsMaskRegionInfo?) {
        // Both paths clear the SDK array, so an empty list leaves the SDK object with no regions;
        // a null nvsObj makes every write a no-op.
        if (maskRegionInfoList.isEmpty()) {
            nvsObj?.regionInfoArray?.clear()
            return
        }
        nvsObj?.regionInfoArray?.clear()
        maskRegionInfoList.forEach { item ->
            val regionInfo = NvsMaskRegionInfo.RegionInfo(item.type)
            item.syncTo(regionInfo)
            nvsObj?.addRegionInfo(regionInfo)
        }
    }

    override fun toString(): String {
        return "MaskInfo(maskNewWidth=$maskNewWidth, maskNewHeight=$maskNewHeight, rotation=$rotation, type=$type, bgScale=$bgScale, bgRotation=$bgRotation, videoRealShowWidth=$videoRealShowWidth, videoRealShowHeight=$videoRealShowHeight)"
    }
}
