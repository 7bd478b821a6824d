/*
 * Holds the filter settings of one clip in five slots: a normal filter, a chroma key filter, a
 * matting filter, a list of adjuster filters kept to one per type, and a list of video effects.
 * deepCopy builds a fresh instance and fills it through copyInto. Every alias property below reads
 * and writes one of those five fields directly, so assigning a list through an alias makes this
 * object share that list.
 */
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
     * Returns the stored list itself rather than a copy, so changes made through it also change
     * adjusterFilterList.
     */
    val adjusterFilters: ArrayList<FilterInfo> get() = adjusterFilterList

    /**
     * Removes the first filter whose type matches and appends the new one at the end, which
     * changes the order. For example, [A(x), B(y)] plus C(x) becomes [B, C].
     */
    fun addAdjusterFilter(filterInfo: FilterInfo) {
        val pre = findAdjusterFilter(filterInfo.type)
        if (pre != null) {
            adjusterFilterList.remove(pre)
        }
        adjusterFilterList.add(filterInfo)
    }

    /**
     * Matches by string equality and returns the first hit, or null when no filter has that type.
     */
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
     * Overwrites all five slots of target; slots that are null here become null there. The lists
     * are replaced with the results of ViewExtensions.copyList, and the single filters are
     * replaced with their deepCopy.
     */
    fun copyInto(target: FilterData) {
        target.normalFilter = normalFilter?.deepCopy()
        target.chromaKeyInfo = chromaKeyInfo?.deepCopy()
        target.adjusterFilterList = ViewExtensions.copyList(adjusterFilterList)
        target.videoFxInfoList = ViewExtensions.copyList(videoFxInfoList)
        target.mattingInfo = mattingInfo?.deepCopy()
    }

    // The callers reach the same filters under other names too; these hand on to the fields above.
    var filterInfo: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    var normalFilterInfo: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    var mainFilter: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    var firstFilter: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    /** The first filter (normalFilter), as the freeze step calls it. */
    fun firstFilter(): FilterInfo? = normalFilter
    /**
     * The firstFilter() function above can sit beside the firstFilter property because the
     * property's getter is compiled under the name getFirstFilter.
     */
    var filter: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    var defaultFilter: FilterInfo? get() = normalFilter; set(value) { normalFilter = value }
    var chromaKeyFilter: FilterInfo? get() = chromaKeyInfo; set(value) { chromaKeyInfo = value }
    var chromaKey: FilterInfo? get() = chromaKeyInfo; set(value) { chromaKeyInfo = value }
    var chromaFilter: FilterInfo? get() = chromaKeyInfo; set(value) { chromaKeyInfo = value }
    var keyFilter: FilterInfo? get() = chromaKeyInfo; set(value) { chromaKeyInfo = value }
    var mattingFilter: FilterInfo? get() = mattingInfo; set(value) { mattingInfo = value }
    var matting: FilterInfo? get() = mattingInfo; set(value) { mattingInfo = value }
    var presetInfo: FilterInfo? get() = mattingInfo; set(value) { mattingInfo = value }
    var adjustInfoList: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var adjustFilters: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var adjustInfos: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var adjustments: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var adjustParams: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var filterList: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var filterInfoList: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var filters: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var filterInfos: ArrayList<FilterInfo> get() = adjusterFilterList; set(value) { adjusterFilterList = value }
    var videoFxList: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }
    var vfxList: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }
    var fxList: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }
    var videoFxInfos: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }
    var vfxInfoList: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }
    var filterFxList: ArrayList<VideoFxInfo> get() = videoFxInfoList; set(value) { videoFxInfoList = value }

    /** Puts a key filter into its slot by its type: "matting_key" the matting slot, else the chroma slot. */
    @JvmName("putKeyFilter")
    fun setKeyFilter(filterInfo: FilterInfo) {
        if (filterInfo.type == "matting_key") mattingInfo = filterInfo else chromaKeyInfo = filterInfo
    }

    /** Adds an adjuster filter (one per type, addAdjusterFilter). */
    fun addFilter(filterInfo: FilterInfo) = addAdjusterFilter(filterInfo)
}
