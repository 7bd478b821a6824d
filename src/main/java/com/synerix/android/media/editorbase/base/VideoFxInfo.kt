/*
 * Describes one video effect placed on the timeline: its package, mode, timing in microseconds,
 * layer and parameters, serialized under the annotated JSON names. The ui fields are derived
 * copies of the timing and layer, filled by refreshUiValues, so getVisibleDurationMs reads stale
 * values until that runs. contentHash leaves out the ui fields, the VIP flags, socialMedia,
 * cartoonInfo and the renderer, so changes to those alone do not alter it.
 */
package com.synerix.android.media.editorbase.base

import app.reflect.ViewExtensions.Companion.copyList
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer
import copy.Copyable
import json.JsonFieldName
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.abs

class VideoFxInfo : BaseInfo(), Serializable, Copyable<VideoFxInfo> {

    @JsonFieldName("fx_mode")
    var fxMode: Int = FX_MODE_NORMAL

    @JsonFieldName("vfx_path")
    var vfxPath: String = ""

    /**
     * Runtime renderer, marked transient so Java serialization skips it; deepCopy hands the same
     * instance to the copy.
     */
    @Transient
    var vfx: VfxRenderer? = null

    @JsonFieldName("ui_in_point_ms")
    var uiInPointMs: Long = 0L

    @JsonFieldName("ui_out_point_ms")
    var uiOutPointMs: Long = 0L

    @JsonFieldName("in_point_us")
    var inPointUs: Long = 0L

    @JsonFieldName("out_point_us")
    var outPointUs: Long = 0L

    @JsonFieldName("z_value")
    var zValue: Int = -1

    @JsonFieldName("ui_track")
    var uiTrack: Int = 1

    @JsonFieldName("vfx_type")
    var vfxType: String = ""

    /**
     * 特效包 名称
     */
    @JsonFieldName("vfx_name")
    var name: String = ""

    @JsonFieldName("is_cartoon")
    var isCartoon: Boolean = false

    @JsonFieldName("cartoon_info")
    var cartoonInfo: CartoonInfo? = null

    @JsonFieldName("is_vip_resource")
    var isVipResource: Boolean = false

    @JsonFieldName("params_list")
    var paramsList: ArrayList<VFXParam>? = null

    @JsonFieldName("vip_country_code")
    var vipCountryCode: Int = 0

    @JsonFieldName("attachment_value")
    var attachmentValue: String = ""


    @JsonFieldName("social_media")
    var socialMedia: String = ""

    /** A hash of what the effect is and where it sits, to tell whether it changed since a snapshot. */
    fun contentHash(): Int = java.util.Objects.hash(
        vfxPath, vfxType, name, fxMode, inPointUs, outPointUs, uiTrack, zValue, isCartoon, paramsList, attachmentValue
    )

    companion object {
        const val FX_MODE_NORMAL = 0
        const val FX_MODE_SIMPLE = 1
    }

    /**
     * vfx_type 和 vfx_name 的组合
     */
    fun getKey(): String {
        // Example: vfxType "glow" and name "soft" give "glow_soft".
        return "${vfxType}_$name"
    }

    /** The effect's kind and package name as the export events report them ("type", "id"). */
    fun getType(): String = vfxType

    fun getId(): String = name

    fun isSimpleMode(): Boolean = fxMode == FX_MODE_SIMPLE

    fun getVisibleDurationMs(): Long = uiOutPointMs - uiInPointMs

    /**
     * Example: zValue -3 gives uiTrack 3; inPointUs 1_500_999 gives uiInPointMs 1500, as integer
     * division drops the remainder.
     */
    fun refreshUiValues() {
        uiTrack = abs(zValue)
        uiInPointMs = inPointUs / 1000L
        uiOutPointMs = outPointUs / 1000L
    }

    /**
     * cartoonInfo is copied through its own deepCopy and paramsList through copyList, while vfx is
     * shared by reference.
     */
    override fun deepCopy() = VideoFxInfo().also {
        it.inPointUs = inPointUs
        it.outPointUs = outPointUs
        it.zValue = zValue
        it.fxMode = fxMode
        it.isCartoon = isCartoon
        it.cartoonInfo = cartoonInfo?.deepCopy()
        it.vfxPath = vfxPath
        it.vfx = vfx
        it.name = name
        it.uiTrack = uiTrack
        it.uiInPointMs = uiInPointMs
        it.uiOutPointMs = uiOutPointMs
        it.vfxType = vfxType
        it.isVipResource = isVipResource
        it.vipCountryCode = vipCountryCode
        it.attachmentValue = attachmentValue
        it.paramsList = paramsList?.let { list -> copyList(list) }
        it.socialMedia = socialMedia
    }

    override fun toString(): String {
        return "VideoFxInfo(" +
                "inPointUs=$inPointUs, " +
                "outPointUs=$outPointUs, " +
                "zValue=$zValue, " +
                "vfxPath='$vfxPath', " +
                "vfx=$vfx, " +
                "name='$name', " +
                "uiTrack=$uiTrack, " +
                "uiInPointMs=$uiInPointMs, " +
                "uiOutPointMs=$uiOutPointMs, " +
                "vfxType='$vfxType'" +
                ")"
    }
}
