package com.synerix.android.media.editorbase.base

import copy.Copyable
import java.io.Serializable
import json.JsonFieldName
import app.reflect.ViewExtensions

class FilterData() : Serializable, Copyable<FilterData> {

    // 普通的滤镜
    @JsonFieldName("normal_filter")
    var normalFilter: FilterInfo? = null

    @JsonFieldName("chroma_key_filter")
    var chromaKeyInfo: FilterInfo? = null

    // 调节的滤镜
    @JsonFieldName("adjust_filter_list")
    var adjusterFilterList = ArrayList<FilterInfo>()

    // 视频特效列表
    @JsonFieldName("vfx_list")
    var videoFxInfoList = ArrayList<VideoFxInfo>()

    // 抠图信息
    @JsonFieldName("matting_key_filter")
    var mattingInfo: FilterInfo? = null

    /**
     * Returns the live list, so changes made by callers alter this data.
     */
    fun getAdjusterFilters(): ArrayList<FilterInfo> = adjusterFilterList

    /**
     * Keeps at most one adjuster per type. An earlier entry of the same type is removed and the
     * new one goes to the end of the list.
     */
    fun addAdjusterFilter(filterInfo: FilterInfo) {
        val pre = findAdjusterFilter(filterInfo.type)
        if (pre != null) {
            adjusterFilterList.remove(pre)
        }
        adjusterFilterList.add(filterInfo)
    }

    fun findAdjusterFilter(type: String): FilterInfo? {
        for (item in adjusterFilterList) {
            if (item.type == type) {
                return item
            }
        }
        return null
    }

    override fun deepCopy(): FilterData {
        val data = FilterData()
        copyInto(data)
        return data
    }

    /**
     * Every field of target is overwritten, not merged. A null source field leaves the target's
     * field null.
     */
    fun copyInto(target: FilterData) {
        target.normalFilter = normalFilter?.deepCopy()
        target.chromaKeyInfo = chromaKeyInfo?.deepCopy()
        target.adjusterFilterList = ViewExtensions.copyList(adjusterFilterList)
        target.videoFxInfoList = ViewExtensions.copyList(videoFxInfoList)
        target.mattingInfo = mattingInfo?.deepCopy()
    }
}
