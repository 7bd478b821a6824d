/*
 * Holds one editing project as serializable lists of clips, stickers, captions and effects,
 * together with the frame's ratio parts. migrateLegacyData moves values from older per-clip fields
 * into their newer holders (filterData, audioInfo, maskData) and then empties the old fields.
 * updateVfxCache walks the same lists, loads the effect configs their paths name and merges them
 * into the shared VfxConfigCache. It reads only filterData, so legacy filters reach the cache only
 * after migrateLegacyData has moved them there. getRatioInfoOrDefault resolves the frame ratio
 * from the stored info, a preset or the raw parts.
 */
package com.synerix.android.mvmaker.mveditor.bean

import android.text.TextUtils
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.FilterInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.StickerInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.MattingControllerModule
import com.synerix.android.vfx.vfx.archive.VfxArchive
import com.synerix.android.vfx.vfx.model.VFXConfig
import com.bumptech.glide.c_2
import json.JsonFieldName
import java.io.File
import java.io.Serializable

open class HistoryProject : Serializable {

    @JsonFieldName("ratio_info")
    var ratioInfo: RatioInfo? = null

    @JsonFieldName("width_part")
    var widthPart = 1F

    @JsonFieldName("height_part")
    var heightPart = 1F

    @JsonFieldName("original_w")
    var originalW: Float = -1f

    @JsonFieldName("original_h")
    var originalH: Float = -1f

    @Transient
    @JsonFieldName("duration_ms")
    var durationMs = 3000L

    @JsonFieldName("video_clips")
    var videoClipInfoList: ArrayList<MediaInfo>? = null

    @JsonFieldName("pip_clips")
    var pipClipInfoList: ArrayList<MediaInfo>? = null

    @JsonFieldName("audio_clips")
    var audioClipInfoList: ArrayList<MediaInfo>? = null

    @JsonFieldName("stickers")
    var stickerInfoList: ArrayList<StickerInfo>? = null

    /** The stickers and the picture-in-picture clips under the names the sticker-to-PiP migration uses. */
    val stickerList: ArrayList<StickerInfo>?
        get() = stickerInfoList

    var pipList: ArrayList<MediaInfo>?
        get() = pipClipInfoList
        set(value) {
            pipClipInfoList = value
        }

    @JsonFieldName("captions")
    var captionInfoList: ArrayList<CaptionInfo>? = null

    @JsonFieldName("compound_caption")
    var compoundCaptionInfoList: ArrayList<CompoundCaptionInfo>? = null

    @JsonFieldName("vfx_list")
    var videoFxInfoList: ArrayList<VideoFxInfo>? = null

    @JsonFieldName("project_create_version")
    var projectCreateVersion = 0

    @Transient
    @JvmField var projectPath: String = ""
    /** projectPath in the accessor form the Java snapshot copy calls. */
    fun getProjectPath(): String = projectPath
    fun setProjectPath(path: String) { projectPath = path }

    @Transient
    @JsonFieldName("cover_info")
    var coverInfo: CoverInfo? = null

    /**
     * A stored ratioInfo always wins. The ratio built from widthPart and heightPart is used only
     * when no preset has these parts.
     */
    fun getRatioInfoOrDefault(): RatioInfo {
        // The first preset whose parts equal widthPart and heightPart is taken.
        return ratioInfo ?: RatioRepository.ratios.find {
            // Example: with parts 16 and 9 and no stored ratioInfo, a preset with w 16 and h 9 is
            // wrapped as RatioInfo(preset); with no such preset the result is RatioInfo(16, 9, 16,
            // 9).
            it.w == widthPart && it.h == heightPart
        }?.let { RatioInfo(it) } ?: RatioInfo(
            widthPart, heightPart, widthPart, heightPart
        )
    }

    /**
     * Each step clears or resets the legacy field it read, so a second call finds nothing left to
     * move and changes nothing.
     */
    fun migrateLegacyData() {

        videoClipInfoList?.forEach {
            // Legacy filters are sorted by type. The first "normal" one fills normalFilter, a
            // chroma or matting key goes to setKeyFilter only while that key slot is empty, and
            // any other type is appended with addFilter.
            if (it.filterInfoList.isNotEmpty()) {
                it.filterInfoList.forEach { filter ->
                    when (filter.type) {
                        "normal" -> {
                            if (it.filterData.normalFilter == null) {
                                it.filterData.normalFilter = filter
                            }
                        }
                        "chroma_key" -> {
                            if (it.filterData.chromaFilter == null) {
                                it.filterData.setKeyFilter(filter)
                            }
                        }
                        "matting_key" -> {
                            if (it.filterData.mattingFilter == null) {
                                it.filterData.setKeyFilter(filter)
                            }
                        }
                        else -> {
                            it.filterData.addFilter(filter)
                        }
                    }
                }
            }
            // The old single filterInfo adds only its vfxSegment, wrapped as a new normal filter,
            // and only when the list above filled no normal filter, so a list entry takes
            // precedence.
            if (it.filterInfo?.vfxSegment != null) {
                if (it.filterData.normalFilter == null) {
                    it.filterData.normalFilter = FilterInfo().apply {
                        type = "normal"
                        vfxSegment = it.filterInfo?.vfxSegment
                    }
                }
            }
            // Both legacy filter fields are emptied for every main clip, whether or not anything
            // was copied.
            it.filterInfo = null
            it.filterInfoList.clear()
        }
        // A clip whose legacy id and category are empty and whose legacy source category is 4 has
        // nothing to move and is skipped.
        audioClipInfoList?.forEach { media ->
            if (TextUtils.isEmpty(media.audioId) &&
                TextUtils.isEmpty(media.categoryName) &&
                media.sourceCategory == 4
            ) {
                return@forEach
            }
            // Legacy values are copied only when audioInfo has no id or category of its own and
            // still has its default source category.
            if (TextUtils.isEmpty(media.audioInfo.audioId) &&
                TextUtils.isEmpty(media.audioInfo.categoryName) &&
                media.audioInfo.sourceCategory == 4
            ) {
                media.audioInfo.audioId = media.audioId
                media.audioInfo.categoryName = media.categoryName
                media.audioInfo.sourceCategory = media.sourceCategory
            }
            // Example: a legacy id "a1" with an empty audioInfo copies "a1" into audioInfo, but if
            // audioInfo already had its own id the legacy values are dropped. Either way the
            // legacy fields are reset to "", "" and 4, so the skip above matches on the next call.
            media.audioId = ""
            media.categoryName = ""
            media.sourceCategory = 4
        }
        // maskInfo is copied into maskData for every PiP clip before a second pass clears it, and
        // main clips below follow the same two passes.
        pipClipInfoList?.forEach {
            if (it.maskInfo != null) {
                it.maskData.maskInfo = it.maskInfo
            }
        }
        pipClipInfoList?.forEach {
            it.maskInfo = null
        }
        videoClipInfoList?.forEach {
            if (it.maskInfo != null) {
                it.maskData.maskInfo = it.maskInfo
            }
        }
        videoClipInfoList?.forEach {
            it.maskInfo = null
        }
    }

    /**
     * Builds a map from path to config and then merges it into VfxConfigCache.configs. The sources
     * are main-clip transitions with mode 2 and an id other than "none" (keyed by resDir), the
     * normal and extra filters of main and PiP clips, the project's vfx list and each PiP clip's
     * own vfx list. The LinkedHashMap keeps first-seen order, and a path met twice keeps the
     * config loaded last.
     */
    fun updateVfxCache(app: App) {
        val configMaps = LinkedHashMap<String, VFXConfig>()
        videoClipInfoList?.forEach { media ->
            media.transitionInfo?.apply {
                if (transitionMode == 2) {
                    if (transitionId != "none") {
                        // Only non-null results are stored, and resDir is asserted non-null as the
                        // key.
                        val config = c_2.x0(app, resDir, isAssets)
                        if (config != null) {
                            configMaps[resDir!!] = config
                        }
                    }
                }
            }
            val data = media.filterData
            data.normalFilter?.vfxSegment?.filterPath?.let {
                if (it.isNotBlank()) {
                    // The read of VfxArchive.lazyInstance, whose value is discarded, and the call
                    // to loadVfxConfig both run inside runCatching, so anything either throws
                    // drops only this entry.
                    runCatching {
                        VfxArchive.lazyInstance
                        MattingControllerModule.loadVfxConfig(File(it))?.let { config ->
                            configMaps[it] = config
                        }
                    }
                }
            }
            // Extra filters follow the same rule as the normal filter: blank paths are skipped and
            // failures are swallowed.
            data.filters.forEach {
                it.vfxSegment?.filterPath?.let { path ->
                    if (path.isNotBlank()) {
                        runCatching {
                            VfxArchive.lazyInstance
                            MattingControllerModule.loadVfxConfig(File(path))?.let {config ->
                                configMaps[path] = config
                            }
                        }
                    }
                }
            }
        }
        videoFxInfoList?.forEach {
            runCatching {
                VfxArchive.lazyInstance
                // A null vfxPath throws on !! inside runCatching, so that effect is skipped
                // instead of failing the whole update.
                MattingControllerModule.loadVfxConfig(File(it.vfxPath!!))?.let { config ->
                    configMaps[it.vfxPath!!] = config
                }
            }
        }
        // PiP clips also contribute their own per-clip vfx list, which main clips do not
        // contribute here.
        pipClipInfoList?.forEach { media ->
            val data = media.filterData
            val vfxSegment = data.normalFilter?.vfxSegment
            vfxSegment?.filterPath?.let {
                if (it.isNotBlank()) {
                    runCatching {
                        VfxArchive.lazyInstance
                        MattingControllerModule.loadVfxConfig(File(it))?.let { config ->
                            configMaps[it] = config
                        }
                    }
                }
            }
            data.filters.forEach {
                it.vfxSegment?.filterPath?.let { path ->
                    if (path.isNotBlank()) {
                        runCatching {
                            VfxArchive.lazyInstance
                            MattingControllerModule.loadVfxConfig(File(path))?.let { config ->
                                configMaps[path] = config
                            }
                        }
                    }
                }
            }
            data.videoFxInfoList.forEach { vfx ->
                runCatching {
                    VfxArchive.lazyInstance
                    MattingControllerModule.loadVfxConfig(File(vfx.vfxPath!!))?.let { config ->
                        configMaps[vfx.vfxPath!!] = config
                    }
                }
            }
        }
        // Once the cache holds more than 120 entries it is reset to this project's configs.
        runCatching {
            val configs = VfxConfigCache.configs
            // Example: with 121 cached entries the map is emptied and ends up holding only this
            // project's configs. With 120 entries all are kept, and this project's configs are
            // added, replacing any with the same path. A failure here is swallowed.
            if (configs.size > 120) {
                configs.clear()
            }
            configs.putAll(configMaps)
        }
    }

    /**
     * template and templateV1 pass identical arguments to buildTemplateProject, so for the same
     * arguments either call behaves the same.
     */
    companion object {
        /** A new template project (TemplateProject): see buildTemplateProject. */
        suspend fun template(
            templateId: String,
            clipInfos: List<MediaInfo>,
            type: com.synerix.android.mvmaker.mveditor.ui.video.ProjectType,
            loadExists: Boolean,
            mute: Boolean
        ) = buildTemplateProject(templateId, clipInfos, type, loadExists, mute)

        /** A new template project of the first template format (ProTemplate): see buildTemplateProject. */
        suspend fun templateV1(
            templateId: String,
            clipInfos: List<MediaInfo>,
            type: com.synerix.android.mvmaker.mveditor.ui.video.ProjectType,
            loadExists: Boolean,
            mute: Boolean
        ) = buildTemplateProject(templateId, clipInfos, type, loadExists, mute)
    }
}
