package com.synerix.android.vfx.vfx.model

import vfx.asset.BufferType
import vfx.asset.ImagesAsset
import vfx.asset.PagAsset
import vfx.asset.VideoAsset
import android.text.TextUtils
import androidx.annotation.Keep
import ke.b_2

/**
 * Only publishDate and vfxEngineMinVersion have no default.
 */
@Keep
data class VFXConfig(
    @b_2("name")
    val name: String?,
    @b_2("publishDate")
    val publishDate: String,
    @b_2("vfxEngineMinVersion")
    val vfxEngineMinVersion: String,
    @b_2("frameAnimation")
    val frameAnimation: Boolean? = false,
    @b_2("animationLoop")
    val animationLoop: Boolean? = false,
    @b_2("image")
    var image: List<ImagesAsset>? = null,
    @b_2("video")
    var video: List<VideoAsset>? = null,
    @b_2("pag")
    var pag: List<PagAsset>? = null,
    @b_2("flip")
    val flip: Boolean? = true,
    @b_2("shader")
    var shader: VFXShaderConfig? = null,
    @b_2("vfxType")
    val vfxType: VFXType? = null,
    @b_2("duration")
    val duration: Long? = 3000L,
    @b_2("shaderInputs")
    val shaderInputs: HashMap<BufferType, ShaderParams>? = null,
    @b_2("optionGroups")
    val optionGroups: List<OptionGroup>? = null,
    @b_2("paramsList")
    val paramsList: List<GlSlParam>? = null,
    @b_2("resType")
    var resType: Int = 0,
    @b_2("packageId")
    var packageId: String? = null,
    @b_2("mattingDirPath")
    var mattingDirPath: String? = null,
    @b_2("extraImage")
    var extraImage: List<String>? = null,
    @b_2("vfxSubtype")
    var vfxSubtype: VfxSubtype? = null
) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, toString and copy
     * ignore it; a copy gets false.
     */
    var isAssetsRes: Boolean = false

    /**
     * True only when the shader and both of its sources are non-null and non-empty; a null shader
     * gives false.
     */
    fun isAvailable() = !TextUtils.isEmpty(shader?.fragmentShader) &&
            !TextUtils.isEmpty(shader?.vertexShader)
}
