/*
 * Describes one effect as read from JSON by Gson: its metadata, image, video and PAG asset lists,
 * shader sources, per-buffer shader inputs and float parameters. isAvailable checks that both
 * shader sources are present.
 */
package com.synerix.android.vfx.vfx.model

import vfx.asset.BufferType
import vfx.asset.ImagesAsset
import vfx.asset.PagAsset
import vfx.asset.VideoAsset
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * There is no no-argument constructor, so Gson builds this without running it. A key missing from
 * the JSON leaves null or 0, not the Kotlin default.
 */
@Keep
data class VFXConfig(
    @SerializedName("name")
    val name: String?,
    @SerializedName("publishDate")
    val publishDate: String,
    @SerializedName("vfxEngineMinVersion")
    val vfxEngineMinVersion: String,
    @SerializedName("frameAnimation")
    val frameAnimation: Boolean? = false,
    @SerializedName("animationLoop")
    val animationLoop: Boolean? = false,
    @SerializedName("image")
    var image: List<ImagesAsset>? = null,
    @SerializedName("video")
    var video: List<VideoAsset>? = null,
    @SerializedName("pag")
    var pag: List<PagAsset>? = null,
    @SerializedName("flip")
    val flip: Boolean? = true,
    @SerializedName("shader")
    var shader: VFXShaderConfig? = null,
    @SerializedName("vfxType")
    val vfxType: VFXType? = null,
    @SerializedName("duration")
    val duration: Long? = 3000L,
    @SerializedName("shaderInputs")
    val shaderInputs: HashMap<BufferType, ShaderParams>? = null,
    @SerializedName("optionGroups")
    val optionGroups: List<OptionGroup>? = null,
    @SerializedName("paramsList")
    val paramsList: List<GlSlParam>? = null,
    @SerializedName("resType")
    var resType: Int = 0,
    @SerializedName("packageId")
    var packageId: String? = null,
    @SerializedName("mattingDirPath")
    var mattingDirPath: String? = null,
    @SerializedName("extraImage")
    var extraImage: List<String>? = null,
    @SerializedName("vfxSubtype")
    var vfxSubtype: VfxSubtype? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() resets it
     * to false.
     */
    var isAssetsRes: Boolean = false

    /**
     * False when shader is null, since TextUtils.isEmpty treats null as empty; true only if both
     * sources hold text.
     */
    fun isAvailable() = !TextUtils.isEmpty(shader?.fragmentShader) &&
            !TextUtils.isEmpty(shader?.vertexShader)
}
