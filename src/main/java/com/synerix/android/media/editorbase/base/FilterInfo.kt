/*
 * Holds one clip filter's stored settings (a segment with a path and an intensity, optional
 * chroma-key colors, and a type string) and turns them into a live renderer. createVfx picks the
 * renderer by type: an inline chroma-key shader, an inline matting shader, or, for any other type,
 * a config loaded by path through VfxConfigCache. createVfx always ends by calling applyParams.
 * applyParams can also be called on its own after settings change, and it pushes them into the
 * existing renderer. The renderer and the applied and enabled flags are transient and copyTo
 * leaves them out, so a copy has no renderer until createVfx runs on it.
 */
package com.synerix.android.media.editorbase.base

import android.graphics.Color
import android.os.Looper
import copy.Copyable
import app.util.CommonUtils
import app.vfx.ShadowColorFilter as ChromaKeyVFX
import com.synerix.android.media.editorbase.meishe.matting.MattingVideoVfx
import com.synerix.android.media.editorbase.meishe.matting.SegmentationVfx
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.media.editorbase.meishe.vfx.VfxParams
import com.synerix.android.media.editorbase.meishe.vfx.VfxRenderer
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback
import com.synerix.android.vfx.vfx.model.VFXConfig
import com.synerix.android.vfx.vfx.model.VFXShaderConfig
import com.synerix.android.vfx.vfx.model.VFXType
import com.synerix.android.vfx.vfx.model.GlSlParam
import com.meicam.sdk.NvsVideoClip
import json.JsonFieldName
import vfx.asset.ImagesAsset
import java.io.File
import java.io.Serializable

class FilterInfo : Serializable, Copyable<FilterInfo> {

    /**
     * Gives filterPath and intensity. For the default branch the path is a config file; for the
     * two matting types it is the mask image or the mask directory.
     */
    @JsonFieldName("vfx_segment")
    var vfxSegment: VfxSegment? = null

    /**
     * Read only when type is "chroma_key". keyColors fill the renderer's color list, and shadows
     * and thresholdSensitivity are copied into its shadowsValue and thresholdValue.
     */
    @JsonFieldName("chroma_key_info")
    var chromaKeyInfo: ChromaKeyInfo? = null

    /**
     * Picks the branch in isEmpty, createVfx and applyParams. "chroma_key", "matting_key" and
     * "video_matting_key" are handled inline, and every other value, including the default
     * "normal", is loaded as a config from the segment path.
     */
    @JsonFieldName("type")
    var type: String = "normal"

    /** The type, under the name the keyframe code reads it by. */
    val filterType: String get() = type

    /**
     * Set or replaced by createVfx, and updated in place by applyParams, which can also set it to
     * null for the matting types.
     */
    @Transient
    @JvmField var vfx: VfxRenderer? = null

    /**
     * Not read or written in this class; it is transient and not copied, so a copy starts at
     * false.
     */
    @Transient
    @JvmField var applied: Boolean = false

    /** Cleared while the clip's filters are switched off (MediaEditUtils.disableAllFilters). */
    @Transient
    @JvmField var enabled: Boolean = true

    /** The fx this filter applies (its segment: path, name, type), null when none is set. */
    fun getFilterFx(): VfxSegment? = vfxSegment

    /**
     * For chroma_key, a filter is empty when info is missing or its color list is empty; a null
     * color list counts as not empty. For other types it is empty only when no segment is set, so
     * a segment with an empty path still counts as non-empty.
     */
    fun isEmpty(): Boolean {
        return when {
            type == "chroma_key" -> {
                val info = chromaKeyInfo
                info == null || info.keyColors?.isEmpty() == true
            }
            vfxSegment == null -> true
            else -> false
        }
    }

    /**
     * Keeps the segment but empties its path. A later createVfx then gives a null renderer for
     * every type except chroma_key, and applyParams sets the renderer to null for the two matting
     * types.
     */
    fun clearSegmentPath() {
        vfxSegment?.filterPath = ""
    }

    /**
     * Always replaces the current renderer, even with null.
     */
    fun createVfx(mediaInfo: MediaInfo, clip: NvsVideoClip?) {
        vfx = when (type) {
            "chroma_key" -> {
                // diff is the RMS distance of the pixel from key_color[0]; only the first of the
                // five slots is read. With shadows above 0.0001 the change is gradual: diff 0.3,
                // threshold 0.2 and shadows 0.2 give chroma 0.5, so the pixel mixes halfway to
                // transparent black. Otherwise the pixel is kept or cleared outright. A threshold
                // under 0.01 leaves every pixel untouched.
                val shadowsVfx = VFXConfig(
                    "chroma_key",
                    "",
                    "1",
                    vfxType = VFXType.FILTER,
                    shader = VFXShaderConfig(
                        "attribute vec4 aPosition;\n" +
                            "attribute vec4 aTextureCoord;\n" +
                            "varying vec2 vTextureCoord;\n" +
                            "void main() {\n" +
                            "    gl_Position = aPosition;\n" +
                            "    vTextureCoord = aTextureCoord.xy;\n" +
                            "}",
                        "precision mediump float;\n" +
                            "uniform sampler2D iChannel0;\n" +
                            "varying highp vec2 vTextureCoord;\n" +
                            "uniform float thresholdSensitivity;\n" +
                            "uniform float shadows;\n" +
                            "uniform vec3 key_color[5];  \n" +
                            "\n" +
                            "vec4 chromaKeyFilter(vec4 textureColor, vec3 chromaColor) {\n" +
                            "    float dr = (textureColor.r - chromaColor.r);\n" +
                            "    float dg = (textureColor.g - chromaColor.g);\n" +
                            "    float db = (textureColor.b - chromaColor.b);\n" +
                            "   \n" +
                            "    float diff = sqrt((dr*dr + dg*dg + db*db)/(3.));\n" +
                            "    \n" +
                            "    float iblend = shadows;\n" +
                            "    float chroma = 0.;\n" +
                            "    float isensitivity = thresholdSensitivity;\n" +
                            "    float bgalpha = 0.;\n" +
                            "\n" +
                            "    if(iblend > 0.0001){\n" +
                            "        chroma = clamp((diff-isensitivity)/iblend, 0., 1.);\n" +
                            "    }else{\n" +
                            "        chroma = diff>isensitivity ? 1.:0.;\n" +
                            "    }\n" +
                            "\n" +
                            "    vec4 mixColor = mix(textureColor, vec4(0., 0., 0., 0.), 1. - chroma);\n" +
                            "\n" +
                            "    return mixColor;\n" +
                            "}\n" +
                            "\n" +
                            "void main()\n" +
                            "{\n" +
                            "    vec4 color = texture2D(iChannel0, vTextureCoord);\n" +
                            "    float fixedSensitivity = thresholdSensitivity;\n" +
                            "\n" +
                            "    if(fixedSensitivity < 0.01){\n" +
                            "        gl_FragColor = color;\n" +
                            "    }else{\n" +
                            "        vec3 chromaKey = key_color[0];\n" +
                            "        color = chromaKeyFilter(color, chromaKey);\n" +
                            "        gl_FragColor = color;\n" +
                            "    }\n" +
                            "}"
                    )
                )
                // Built with no colors; the applyParams call at the end of createVfx fills
                // colorList and colorBuffer.
                ChromaKeyVFX(shadowsVfx)
            }

            "matting_key" -> {
                // A missing or empty path gives no renderer at all, not a renderer without a mask.
                val path = vfxSegment?.filterPath
                if (path.isNullOrEmpty()) {
                    null
                } else {
                    // The mask image at path is sampled as iChannel1, and its red channel sets how
                    // far each pixel is cleared, with 1 meaning fully transparent. The mask's y is
                    // flipped unless isUpsideDown is nonzero.
                    val segmentationVfx = VFXConfig(
                        "matting_key",
                        "",
                        "1",
                        image = listOf(ImagesAsset(listOf(path))),
                        vfxType = VFXType.IMAGE_MATTING,
                        shader = VFXShaderConfig(
                            "attribute vec4 aPosition;\n" +
                                "attribute vec4 aTextureCoord;\n" +
                                "varying vec2 vTextureCoord;\n" +
                                "void main() {\n" +
                                "    gl_Position = aPosition;\n" +
                                "    vTextureCoord = aTextureCoord.xy;\n" +
                                "}",

                            "precision highp float;\n" +
                                "uniform sampler2D           iChannel0;\n" +
                                "uniform sampler2D           iChannel1;\n" +
                                "uniform float               isUpsideDown;\n" +
                                "varying vec2                vTextureCoord;\n" +
                                "\n" +
                                "void main() {      \n" +
                                "    vec2 maskUV = vTextureCoord;\n" +
                                "    if(isUpsideDown == 0.0) {\n" +
                                "        maskUV.y = 1.0 - maskUV.y;\n" +
                                "    } \n" +
                                "    vec4 src = texture2D(iChannel0, vTextureCoord);\n" +
                                "    vec4 mask = texture2D(iChannel1, maskUV);\n" +
                                "    gl_FragColor = mix(src, vec4(0., 0., 0., 0.), mask.r);\n" +
                                "}"
                        )
                    )
                    SegmentationVfx(segmentationVfx)
                }
            }

            "video_matting_key" -> {
                val path = vfxSegment?.filterPath
                if (path.isNullOrEmpty()) {
                    null
                } else {
                    // Here path is a directory passed as mattingDirPath. This shader always flips
                    // the mask's y and clears pixels by the mask's red channel.
                    val segmentationVfx = VFXConfig(
                        "video_matting_key",
                        "",
                        "1",
                        mattingDirPath = path,
                        vfxType = VFXType.VIDEO_MATTING,
                        shader = VFXShaderConfig(
                            "attribute vec4 aPosition;\n" +
                                "attribute vec4 aTextureCoord;\n" +
                                "varying vec2 vTextureCoord;\n" +
                                "void main() {\n" +
                                "    gl_Position = aPosition;\n" +
                                "    vTextureCoord = aTextureCoord.xy;\n" +
                                "}",

                            "precision highp float;\n" +
                                "uniform highp float iGlobalTime;\n" +
                                "uniform sampler2D           iChannel0;\n" +
                                "uniform sampler2D           iChannel1;\n" +
                                "varying vec2                vTextureCoord;\n" +
                                "\n" +
                                "void main() {        \n" +
                                "    vec2 markUV = vTextureCoord;\n" +
                                "    vec4 src = texture2D(iChannel0, vTextureCoord);\n" +
                                "    markUV.y = 1.0 - markUV.y;\n" +
                                "    vec4 mark = texture2D(iChannel1, markUV); \n" +
                                "    gl_FragColor =  mix(src, vec4(0., 0., 0., 0.), mark.r);\n" +
                                "\n" +
                                "}"
                        )
                    )
                    // The only branch that uses mediaInfo and clip.
                    MattingVideoVfx(mediaInfo, clip, segmentationVfx)
                }
            }

            else -> {
                val path = vfxSegment?.filterPath
                // Unlike the matting branches, a blank path such as spaces also gives no renderer.
                if (path.isNullOrBlank()) {
                    null
                } else {
                    // On a cache hit the disk parse is skipped; either way
                    // VfxConfigCache.createRenderer builds the renderer.
                    val cachedConfig = VfxConfigCache.getConfig(path)
                    if (cachedConfig == null) {
                        // Not cached: parse the config from disk, warning when that happens on the main thread
                        val config = TransitionCallback.parseVfxConfig(File(path))
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            CommonUtils.logWarning("VfxGenerator") { "parse vfx config on main thread" }
                        }
                        // A failed parse (null config) leaves vfx null.
                        config?.let { VfxConfigCache.createRenderer(it) }
                    } else {
                        VfxConfigCache.createRenderer(cachedConfig)
                    }
                }
            }
        }
        // Runs for every type, even when vfx is now null, so a new renderer starts with the
        // current settings.
        applyParams()
    }

    /**
     * Changes the current renderer in place without rebuilding it. A branch does nothing when vfx
     * is null or of another class, except that the matting branches set vfx to null when the path
     * is empty.
     */
    fun applyParams() {
        when {
            type == "chroma_key" -> {
                val shadowColorFilter = vfx as? ChromaKeyVFX
                if (shadowColorFilter != null) {
                    val keyColors = chromaKeyInfo?.keyColors
                    // colorList is rebuilt from keyColors; a null list or missing info leaves it
                    // empty.
                    shadowColorFilter.colorList.apply {
                        clear()
                        keyColors?.let { addAll(it) }
                    }
                    // When info is missing, the renderer keeps its current shadow and threshold
                    // values.
                    shadowColorFilter.shadowsValue = chromaKeyInfo?.shadows ?: shadowColorFilter.shadowsValue
                    shadowColorFilter.thresholdValue = chromaKeyInfo?.thresholdSensitivity ?: shadowColorFilter.thresholdValue
                    shadowColorFilter.colorBuffer.apply {
                        clear()
                        // Each item is cast to Long, and its red, green and blue components go to
                        // absolute positions starting at index*colorComponentCount; only the first
                        // pointComponentCount colors are written. For example, with
                        // colorComponentCount 3 the second color fills positions 3, 4 and 5.
                        shadowColorFilter.colorList.forEachIndexed { index, anyItem -> val item = anyItem as Long
                            if (index < shadowColorFilter.pointComponentCount) {
                                val position = index * shadowColorFilter.colorComponentCount
                                put(position, Color.red(item))
                                put(position + 1, Color.green(item))
                                put(position + 2, Color.blue(item))
                            }
                        }
                        // Absolute puts leave the position unchanged; setting it to 0 makes a
                        // reader start at the first color.
                        position(0)
                    }
                }
            }

            // With a path, clears resourcesLoaded and swaps the image list to the current path.
            // With no segment at all, vfx is left as it is.
            type == "matting_key" -> {
                vfxSegment?.let { segment ->
                    if (segment.filterPath.isNullOrEmpty()) {
                        vfx = null
                    } else {
                        (vfx as? SegmentationVfx)?.resourcesLoaded = false
                        vfx?.config?.image = listOf(ImagesAsset(listOf(segment.filterPath)))
                    }
                }
            }

            type == "video_matting_key" -> {
                vfxSegment?.let { segment ->
                    if (segment.filterPath.isNullOrEmpty()) {
                        vfx = null
                    } else {
                        // Points the renderer at the current directory and clears maskReady; with
                        // no segment, vfx is left as it is.
                        vfx?.config?.mattingDirPath = segment.filterPath
                        (vfx as? MattingVideoVfx)?.maskReady = false
                    }
                }
            }

            else -> {
                // For config-based types only the fade parameter is pushed, set to the segment's
                // intensity. This needs both a segment and a renderer.
                vfxSegment?.let {
                    vfx?.let { vfx ->
                        vfx.setParam(VfxParams.fadeParam.value as GlSlParam, it.intensity)
                    }
                }
            }
        }
    }

    /**
     * The new instance gets the three stored fields; its renderer, applied and enabled stay at
     * their defaults (null, false and true).
     */
    override fun deepCopy(): FilterInfo {
        val newFilterInfo = FilterInfo()
        copyTo(newFilterInfo)
        return newFilterInfo
    }

    /**
     * The segment and chroma info are deep-copied, so later edits to target do not reach this
     * instance. target keeps its own renderer and flags, and that renderer holds its old settings
     * until createVfx or applyParams runs on target.
     */
    fun copyTo(target: FilterInfo) {
        target.vfxSegment = vfxSegment?.deepCopy()
        target.chromaKeyInfo = chromaKeyInfo?.deepCopy()
        target.type = type
    }

    /**
     * chromaKeyInfo, applied and enabled are left out of the string.
     */
    override fun toString(): String {
        return "FilterInfo(vfxSegment=$vfxSegment, type='$type', vfx=$vfx)"
    }
}
