/*
 * Packages an editing project as a reusable template. It restores the project into a
 * HistoryProject snapshot and copies every resource the snapshot references (fonts, caption and
 * clip animations, media, filters, effects, backgrounds, transitions, audio) into subfolders of
 * tempDir. It then rewrites the snapshot's paths to point at those copies, saves a cover JPEG, and
 * writes template.json with Gson. exportTemplate drives the run: it clears tempDir, fills
 * clipCountByPath, then calls copyCaptionResources, processPipClips and processTracks in that
 * order. Those steps share three minimum-version counters and the templateVideos list, which are
 * only ever raised or appended to and are read when the bean is built.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.filters.MaskType
import app.util.CommonUtils
import app.util2.AppHelper
import a0.StringFormatter
import ad.TimelineUtils
import b6.AnimationIdUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.AdjustKeyframeGroupInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.data.RatioRepository
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.template.universal.Animation
import com.synerix.android.mvmaker.mveditor.template.universal.Animations
import com.synerix.android.mvmaker.mveditor.template.universal.Audio
import com.synerix.android.mvmaker.mveditor.template.universal.CompoundInfo
import com.synerix.android.mvmaker.mveditor.template.universal.CompoundText
import com.synerix.android.mvmaker.mveditor.template.universal.Effects
import com.synerix.android.mvmaker.mveditor.template.universal.FormatInfo
import com.synerix.android.mvmaker.mveditor.template.universal.Keyframe
import com.synerix.android.mvmaker.mveditor.template.universal.Sticker
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateMedia
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateProject
import com.synerix.android.mvmaker.mveditor.template.universal.Text
import com.synerix.android.mvmaker.mveditor.template.universal.Volume
import com.google.gson.Gson
import com.mbridge.msdk.dycreator.baseview.a_2
import com.meicam.sdk.NvsRational
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oj.ClipEffectHelper
import strings.BuilderFactory
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Holds per-export state, so each instance is meant for a single exportTemplate run; the version
 * counters and collections are never reset.
 */
class TemplateExporter(
    private val project: MediaEditProject,
    private val exportParam: ExportParam
) {
    /**
     * Root of the template package; exportTemplate deletes its contents at the start, and every
     * directory field below is derived from it.
     */
    private val tempDir = StickFileUtils.getOrCreateDir(StickFileUtils.templateDir)
    private val fontDir = a_2.j(tempDir, "/font")
    private val captionCompoundDir = a_2.j(tempDir, "/captionCompound")
    private val captionAnimationDir = a_2.j(tempDir, "/captionAnimation")
    private val mediaDir = a_2.j(tempDir, "/media")
    private val videoFxDir = a_2.j(tempDir, "/videoFx")
    private val videoAnimationDir = a_2.j(tempDir, "/videoAnimation")
    private val filterDir = a_2.j(tempDir, "/filter")
    private val mattingDir = a_2.j(tempDir, "/matting")
    private val adjustDir = a_2.j(tempDir, "/adjust")
    private val backgroundDir = a_2.j(tempDir, "/background")
    private val transitionDir = a_2.j(tempDir, "/transition")

    /**
     * Minimum template format version; processClip and processTracks only raise it through maxOf,
     * so it ends as the largest requirement seen across all clips.
     */
    private var minVersion: Int = 1
    /**
     * Raised to 1 only when an image clip carries a matting filter; exported as aiVersion.
     */
    private var minImageVersion: Int = 0
    /**
     * Minimum render engine version; raised by video effects, cartoon effects and transitions,
     * starting from 6.
     */
    private var minEngineVersion: Int = 6

    /**
     * Number of clips per source localPath, filled in exportTemplate only when mergeClip is set;
     * processClip marks a TemplateVideo as merged when its count is above 1.
     */
    private val clipCountByPath = HashMap<String, Int>()

    /**
     * Replaceable media slots collected by processClip in visit order; duplicates by path are
     * possible and are collapsed only when clipNum is counted.
     */
    private val templateVideos = ArrayList<TemplateVideo>()

    /**
     * Copies src into dst under the source's last path segment; for example "/a/b/font.ttf" with
     * dst fontDir lands at fontDir/font.ttf. Null, blank or missing sources are ignored without
     * error.
     */
    private fun copyFile(src: String?, dst: String) {
        if (src.isNullOrBlank()) {
            return
        }
        val srcFile = File(src)
        if (!srcFile.exists()) {
            return
        }
        // If src has no '/', substringAfterLast returns the whole string, so the full src becomes
        // the entry name.
        val dstDir = BuilderFactory.join(dst, File.separator, src.substringAfterLast('/'))
        val dstFile = File(dstDir)
        // mkdirs creates the whole target path, so dst exists even after tempDir was deleted. With
        // overwrite true, copyRecursively then replaces that leaf when the source is a file, or
        // merges into it when the source is a directory.
        if (!dstFile.exists()) {
            dstFile.mkdirs()
        }
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val msg = "copy file src=${srcFile.canonicalPath}, dst=${dstFile.canonicalPath}"
            Log.i("TemplateExporter", msg)
            if (CommonUtils.DEBUG) {
                LogHelper.info("TemplateExporter", msg)
            }
        }
        // runCatching swallows any copy failure, so a single bad resource does not abort the
        // export.
        runCatching {
            srcFile.copyRecursively(dstFile, true, SkipOnErrorAction)
        }
    }

    /**
     * In universal mode, maps a package directory to "<mediaLabel>/<last segment>"; for example
     * mediaDir becomes "<mediaLabel>/media". Otherwise it returns null, and that null is what
     * replacePath receives.
     */
    private fun toProjectPath(path: String): String? =
        if (exportParam.exportUniversal) {
            BuilderFactory.join(project.mediaLabel, "/", path.substringAfterLast('/'))
        } else {
            null
        }

    /**
     * Despite the name, returns the parent directory of the path, for example
     * "/x/anim/pkg/in.json" gives "/x/anim/pkg". It returns "" when there is no '/', which
     * copyFile then skips as blank, and null for null or blank input.
     */
    private fun getFileName(path: String?) = path?.takeIf { it.isNotBlank() }
        ?.substringBeforeLast('/', "")

    /**
     * Keeps the last directory plus the file name. For "/root/anims/pkg1/in.json", dirPath is
     * "/root/anims/pkg1" and index points at its last '/', so the result is "pkg1/in.json".
     * Universal mode prefixes "<mediaLabel>/captionAnimation/"; null is returned when dirPath
     * contains no '/'.
     */
    private fun toCaptionAnimationPath(path: String?): String? {
        if (path.isNullOrBlank()) return null
        val dirPath = path.substringBeforeLast('/')
        val index = dirPath.lastIndexOf('/')
        if (index == -1) return null
        return if (exportParam.exportUniversal) {
            BuilderFactory.join(project.mediaLabel, "/captionAnimation/", path.substring(index + 1))
        } else {
            path.substring(index + 1)
        }
    }

    /**
     * Cartoon effects need engine version 8 or higher. Other effects use their config's
     * vfxEngineMinVersion; for example, a current value of 6 and a config value of 9 give 9. A
     * null vfx leaves the value unchanged.
     */
    private fun updateVfxVersion(videoFxInfo: VideoFxInfo) {
        if (videoFxInfo.isCartoon) {
            minEngineVersion = maxOf(8, minEngineVersion)
        } else {
            videoFxInfo.vfx?.let { vfx ->
                minEngineVersion = maxOf(vfx.config.vfxEngineMinVersion.toInt(), minEngineVersion)
            }
        }
    }

    /**
     * Every later step reads and rewrites the history snapshot filled here, and the serialized
     * bean is built from it.
     */
    suspend fun exportTemplate() {
        val history = HistoryProject()
        TimelineEditUtils.restoreProjectState(project, history, null, null)
        // 1. 获取video的宽高比
        var ratio = project.ratioInfo.width / project.ratioInfo.height
        // For the original ratio, the timeline's video resolution is used instead, for example
        // 1080x1920 gives 0.5625.
        if (project.ratioInfo.isOriginal) {//适配原始比例
            project.timeline.videoRes.let {
                val w = it.imageWidth
                val h = it.imageHeight
                ratio = w * 1.0f / h.toFloat()
            }
        }
        // Milliseconds to seconds, for example 15300 ms gives 15.3.
        val duration = project.durationMs.toFloat() / 1000
        // 2. 删除临时文件夹
        File(tempDir).deleteRecursively()
        // 3. 记录clip的片段数
        if (exportParam.mergeClip) {
            // Counts every picture-in-picture and main-track use of each non-blank source path, so
            // a video placed in two clips gets the count 2.
            project.pipClips.forEach {
                if (it.localPath.isNotBlank()) {
                    clipCountByPath[it.localPath] = clipCountByPath.getOrDefault(it.localPath, 0) + 1
                }
            }
            project.mediaInfos.forEach {
                if (it.localPath.isNotBlank()) {
                    clipCountByPath[it.localPath] = clipCountByPath.getOrDefault(it.localPath, 0) + 1
                }
            }
        }
        // 4. 复制字幕相关资源
        copyCaptionResources(history)
        // 5. 获取pip tracks，pip里包含sticker，背景
        processPipClips(history)
        // 6. 获取video tracks，sticker，img，vfx
        processTracks(history)
        // 7. audio track
        val audioDir = a_2.j(tempDir, "/audio")
        // When clipVideos is set, each audio is trimmed to the project length. A blank result
        // queues the item for removal, and an exception falls back to copying the original file.
        // Items are removed only after the loop, because removing them inside forEach would throw
        // ConcurrentModificationException.
        history.audioClipInfoList?.let { audioClipInfoList ->
            val rmList = HashSet<MediaInfo>()
            audioClipInfoList.forEach {
                if (exportParam.clipVideos) {
                    try {
                        val clipper = AudioClipCompiler(it)
                        it.localPath = clipper.clipAudio(audioDir, project.durationMs)
                        if (it.localPath.isBlank()) {
                            rmList.add(it)
                        }
                    } catch (err: Throwable) {
                        copyFile(it.localPath, audioDir)
                    }
                } else {
                    copyFile(it.localPath, audioDir)
                }
                // Runs for every item, including items queued for removal, after the copy has used
                // the original absolute path.
                it.localPath = TimelineUtils.replacePath(it.localPath, toProjectPath(audioDir))
            }
            audioClipInfoList.removeAll(rmList)
        }
        // 截取一张封面
        val coverPath = StringBuilder().append(tempDir).append("/cover.jpg").toString()
        val coverSrcPath = history.coverInfo?.path
        // A saved cover is used only when it is an existing regular file, decoded at full size
        // because inSampleSize is 1. Otherwise a frame is grabbed from the timeline, and only when
        // checkEnabled returns non-null. If both fail, bmp is null and no cover.jpg is written.
        val bmp = if (coverSrcPath != null && coverSrcPath.isNotBlank() && File(coverSrcPath).isFile) {
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            BitmapFactory.decodeFile(coverSrcPath, options)
        } else {
            project.checkEnabled()?.let {
                project.getStreamingContext().grabImageFromTimeline(
                    project.timeline,
                    1000L,
                    NvsRational(1, 1)
                )
            }
        }
        // Written as a JPEG at quality 80; use closes the stream even if compress throws.
        bmp?.also {
            BufferedOutputStream(FileOutputStream(coverPath)).use { bos ->
                it.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                bos.flush()
            }
        }
        // 移除重复项
        val videoPath = ArrayList<String>()
        templateVideos.forEach {
            if (!videoPath.contains(it.path)) {
                videoPath.add(it.path)
            }
        }
        val clipNum = videoPath.size
        // immediate avoids a redispatch when the caller is already on the main thread.
        if (!AppSettings.isVip) {
            withContext(Dispatchers.Main.immediate) {
                ClipNumToast(clipNum)
            }
        }
        val bean = if (exportParam.exportUniversal) {
            val videoSize = PreviewSizes.getDefaultCanvasSize()
            // A 0x0 canvas stops the export before any JSON is written.
            if (videoSize.equals(0, 0)) {
                throw IllegalArgumentException("视频分辨率宽高异常")
            }
            val videoTracks = ArrayList<TemplateMedia>()
            // Each main-track clip gets its list position as its index.
            history.videoClipInfoList?.forEachIndexed { index, info ->
                val item = ClipEffectHelper.toTemplateMedia(info).apply {
                    this.index = index
                }
                videoTracks.add(item)
            }
            // pip tracks
            var pipTrackIndex = 0
            var stickerIndex = 0
            // Track order is inverted: pipeIndex = max - pipUITrack + 1. With a max of 3, UI track
            // 3 becomes 1 and UI track 1 becomes 3. An empty or null list gives a max of 0.
            val maxPipTrackIndex = history.pipClipInfoList?.maxOfOrNull { it.pipUITrack } ?: 0
            val pipTracks = ArrayList<TemplateMedia>()
            val stickerTracks = ArrayList<Sticker>()
            history.pipClipInfoList?.forEach {
                // Album picture-in-picture clips become media tracks and all others become
                // stickers, each numbered by its own counter starting from 0.
                if (it.isPipFromAlbum) {
                    val item = ClipEffectHelper.toTemplateMedia(it).apply {
                        this.index = pipTrackIndex
                        this.pipeIndex = maxPipTrackIndex - it.pipUITrack + 1
                    }
                    pipTracks.add(item)
                    pipTrackIndex++
                } else {// sticker
                    val keyframes = ArrayList<Keyframe>()
                    it.keyframeList.forEach { frame ->
                        keyframes.add(ClipEffectHelper.toKeyframe(frame))
                    }
                    // Visible duration is converted from milliseconds to microseconds; the
                    // background effects and the optional animations are converted by
                    // ClipEffectHelper.
                    val item = Sticker(
                        it.uuid,
                        it.localPath,
                        it.inPointUs,
                        it.visibleDurationMs * 1000,
                        it.isGif,
                        it.transform2DInfo.isFlipped(),
                        it.resolution.first,
                        it.resolution.second,
                        it.isVipSticker,
                        keyframes = keyframes,
                        effects = Effects(ClipEffectHelper.toBackgroundEffects(it.backgroundInfo)),
                        animations = it.animationInfo?.let { info -> ClipEffectHelper.toAnimations(info) }
                    ).apply {
                        this.index = stickerIndex
                        this.pipeIndex = maxPipTrackIndex - it.pipUITrack + 1
                    }
                    stickerTracks.add(item)
                    stickerIndex++
                }
            }
            // audio track
            val maxAudioTrackIndex =
                history.audioClipInfoList?.maxOfOrNull { it.audioTrackIndex } ?: 0
            // The start offset is in microseconds: trimInMs / mediaSpeed * 1000. A 2000 ms trim at
            // speed 2.0 adds 1,000,000 to every keyframe time, which mutates the history keyframes
            // before they are converted. audioTracks stays null when there is no audio list.
            val audioTracks = history.audioClipInfoList?.map {
                val start = (it.trimInMs / it.mediaSpeed * 1000).toLong()
                it.keyframeList.forEach { keyframe ->
                    keyframe.timeUs += start
                }
                // The track index is inverted like the picture-in-picture tracks, beat times go
                // from milliseconds to microseconds, and the commercial flag is the negation of
                // isNonCommercial.
                Audio(
                    it.uuid,
                    it.localPath,
                    it.inPointUs,
                    it.outPointUs,
                    it.durationMs * 1000,
                    it.trimInUs,
                    it.trimOutUs,
                    maxAudioTrackIndex - it.audioTrackIndex + 1,
                    it.audioInfo.getAudioType(),
                    Volume(
                        it.volumeInfo.effectiveVolume,
                        it.volumeInfo.mute,
                        it.volumeInfo.fadeInDuration,
                        it.volumeInfo.fadeOutDuration,
                    ),
                    it.voiceFxInfo?.voiceId,
                    it.artist,
                    it.name,
                    !it.isNonCommercial,
                    it.extraInfo,
                    it.keyframeList.map { k -> ClipEffectHelper.toKeyframe(k) },
                    it.audioBeatList.map { b -> b * 1000L },
                )
            }
            // Text Tracks
            val maxCaptionTrackIndex =
                history.captionInfoList?.maxOfOrNull { it.track } ?: 0
            val maxCompoundCaptionTrackIndex =
                history.compoundCaptionInfoList?.maxOfOrNull { it.track } ?: 0
            // Plain and compound captions share one maximum, so their inverted indices line up.
            // For example, maxima of 2 and 4 give 4, and caption track 2 becomes 3.
            val maxTrackIndex = maxOf(maxCaptionTrackIndex, maxCompoundCaptionTrackIndex)
            val textTrack = ArrayList<Text>()
            history.captionInfoList?.mapIndexed { index, info ->
                val size = PreviewSizes.getDefaultCanvasSize()
                // Translation is normalized by the canvas size, for example an x of 270 on a width
                // of 1080 gives 0.25, and a missing translation gives 0. Each colour's alpha
                // defaults to 0 when the colour is null. Duration is (out - in) converted from
                // milliseconds to microseconds.
                val item = Text(
                    info.uuid,
                    info.text.orEmpty(),
                    info.inPointMs * 1000,
                    (info.outPointMs - info.inPointMs) * 1000,
                    index,
                    maxTrackIndex - info.track + 1,
                    info.scaleX,
                    info.rotationZ,
                    info.captionTranslation?.let { p -> p.x / size.x } ?: 0f,
                    info.captionTranslation?.let { p -> p.y / size.y } ?: 0f,
                    info.fontSize.toInt(),
                    info.fontFilePath,
                    info.fontFamily,
                    ClipEffectHelper.toColorString(info.textColor),
                    info.textColor?.alpha ?: 0f,
                    ClipEffectHelper.toColorString(info.backgroundColor),
                    info.backgroundColor?.alpha ?: 0f,
                    info.backgroundRadius,
                    info.isBold,
                    info.isItalic,
                    info.isUnderline,
                    ClipEffectHelper.toColorString(info.shadowColor),
                    info.shadowColor?.alpha ?: 0f,
                    info.shadowOffset?.x ?: 0f,
                    info.shadowOffset?.y ?: 0f,
                    info.shadowFeather,
                    ClipEffectHelper.toColorString(info.outlineColor),
                    info.outlineColor?.alpha ?: 0f,
                    info.outlineWidth,
                    info.textAlignment,
                    info.keyframeList.map { k -> ClipEffectHelper.toKeyframe(k) },
                    info.animationInfo?.let { caAnim ->
                        Animations(
                            if (caAnim.hasInAnimationPackageId()) {
                                // The directory is the parent of the source path that
                                // copyCaptionResources already rewrote. Durations go from
                                // milliseconds to microseconds; the looping animation uses
                                // periodInMS.
                                Animation(
                                    caAnim.inAnimationPackageId,
                                    caAnim.inAnimationSrcPath?.substringBeforeLast('/'),
                                    AnimationIdUtils.getPackageId(caAnim.inAnimationSrcPath),
                                    caAnim.inAnimationDurationInMS * 1000L,
                                    AnimationIdUtils.getVersion(caAnim.inAnimationSrcPath)
                                )
                            } else {
                                null
                            },
                            if (caAnim.hasOutAnimationPackageId()) {
                                Animation(
                                    caAnim.outAnimationPackageId,
                                    caAnim.outAnimationSrcPath?.substringBeforeLast('/'),
                                    AnimationIdUtils.getPackageId(caAnim.outAnimationSrcPath),
                                    caAnim.outAnimationDurationInMS * 1000L,
                                    AnimationIdUtils.getVersion(caAnim.outAnimationSrcPath)
                                )
                            } else {
                                null
                            },
                            if (caAnim.hasAnimationPackageId()) {
                                Animation(
                                    caAnim.animationPackageId,
                                    caAnim.animationSrcPath?.substringBeforeLast('/'),
                                    AnimationIdUtils.getPackageId(caAnim.animationSrcPath),
                                    caAnim.periodInMS * 1000L,
                                    AnimationIdUtils.getVersion(caAnim.animationSrcPath)
                                )
                            } else {
                                null
                            }
                        )
                    }
                )
                textTrack.add(item)
            }
            val textTracks = ArrayList<CompoundText>()
            history.compoundCaptionInfoList?.mapIndexed { index, info ->
                val size = PreviewSizes.getDefaultCanvasSize()
                // The capacity of 2 is only an initial size; every sub-caption is added.
                val subs = ArrayList<CompoundInfo>(2)
                info.subInfoList?.forEachIndexed { sIndex, subInfo ->
                    subs.add(
                        CompoundInfo(
                            subInfo.text.orEmpty(),
                            sIndex,
                            subInfo.fontFilePath,
                            subInfo.fontFamily,
                            ClipEffectHelper.toColorString(subInfo.textColor),
                            subInfo.textColor?.alpha ?: 0f,
                            ClipEffectHelper.toColorString(subInfo.backgroundColor),
                            subInfo.backgroundColor?.alpha ?: 0f,
                            ClipEffectHelper.toColorString(subInfo.outlineColor),
                            subInfo.outlineColor?.alpha ?: 0f,
                            subInfo.outlineWidth,
                        )
                    )
                }
                // Unlike Text, the duration is taken directly from durationUs with no conversion.
                val item = CompoundText(
                    info.uuid,
                    info.templatePackageId,
                    info.templateSrcPath,
                    subs,
                    info.inPointMs * 1000,
                    info.durationUs,
                    index,
                    maxTrackIndex - info.track + 1,
                    info.scaleX,
                    info.rotationZ,
                    info.captionTranslation?.let { p -> p.x / size.x } ?: 0f,
                    info.captionTranslation?.let { p -> p.y / size.y } ?: 0f,
                    info.keyframeList.map {
                        ClipEffectHelper.toKeyframe(it)
                    }
                )
                textTracks.add(item)
            }
            // global video fx
            val vfx = history.videoFxInfoList?.map { ClipEffectHelper.toVideoFx(it) }
            val originRatio = history.originalW / history.originalH
            // Records the ratio preset index, the computed and original ratios, and the canvas
            // size checked above.
            val formatInfo = FormatInfo(
                RatioRepository.indexOfRatio(history.ratioInfo),
                ratio,
                originRatio,
                videoSize.x,
                videoSize.y
            )
            // This local project shadows the constructor field, which is why the MediaEditProject
            // is reached below through this.project.
            val project = TemplateProject(
                history.projectPath,
                videoTracks,
                pipTracks,
                stickerTracks,
                audioTracks,
                textTrack,
                textTracks,
                vfx,
                formatInfo
            )
            // Universal templates declare version 14 or higher, so a minVersion of 5 becomes 14
            // while 18 stays 18.
            UniversalTemplateBean(
                project,
                this.project.mediaLabel.orEmpty(),
                ratio,
                duration,
                clipNum,
                templateVideos,
                maxOf(14, minVersion),
                minEngineVersion,
                aiVersion = minImageVersion
            )
        } else {
            // The legacy bean embeds the whole rewritten history snapshot instead of converted
            // tracks.
            TemplateBean(
                history,
                this.project.mediaLabel.orEmpty(),
                ratio,
                duration,
                clipNum,
                templateVideos,
                minVersion,
                minEngineVersion,
                aiVersion = minImageVersion
            )
        }
        // createNewFile does nothing if the file exists; writeText replaces the file's content in
        // either case.
        val file = File(StringBuilder().append(tempDir).append("/template.json").toString())
        file.createNewFile()
        val json = Gson().toJson(bean)
        file.writeText(json)
    }

    @Suppress("NestedBlockDepth")
    suspend fun copyCaptionResources(history: HistoryProject) {
        // mkdir creates only the leaf folder; copyFile's mkdirs covers the case where the parent
        // is missing.
        File(fontDir).mkdir()
        File(captionCompoundDir).mkdir()
        File(captionAnimationDir).mkdir()
        // Set when any caption animation path is non-blank but missing on disk. The check must run
        // before the paths are rewritten below, while they are still absolute.
        var hasCaptionAnimationPackageOutOfDate = false
        history.captionInfoList?.forEach {
            copyFile(it.fontFilePath, fontDir)
            it.fontFilePath = TimelineUtils.replacePath(it.fontFilePath, toProjectPath(fontDir))
            it.animationInfo?.let { captionAnimationInfo ->
                if (!captionAnimationInfo.inAnimationSrcPath.isNullOrBlank() &&
                    !File(captionAnimationInfo.inAnimationSrcPath!!).exists()
                ) {
                    hasCaptionAnimationPackageOutOfDate = true
                }
                if (!captionAnimationInfo.outAnimationSrcPath.isNullOrBlank() &&
                    !File(captionAnimationInfo.outAnimationSrcPath!!).exists()
                ) {
                    hasCaptionAnimationPackageOutOfDate = true
                }
                if (!captionAnimationInfo.animationSrcPath.isNullOrBlank() &&
                    !File(captionAnimationInfo.animationSrcPath!!).exists()
                ) {
                    hasCaptionAnimationPackageOutOfDate = true
                }
                // Copies the whole folder that contains each animation file, not just the file.
                copyFile(getFileName(captionAnimationInfo.inAnimationSrcPath), captionAnimationDir)
                copyFile(getFileName(captionAnimationInfo.outAnimationSrcPath), captionAnimationDir)
                copyFile(getFileName(captionAnimationInfo.animationSrcPath), captionAnimationDir)
                // Rewritten only after copying, since the copy needs the original absolute path.
                captionAnimationInfo.inAnimationSrcPath =
                    toCaptionAnimationPath(captionAnimationInfo.inAnimationSrcPath)
                captionAnimationInfo.outAnimationSrcPath =
                    toCaptionAnimationPath(captionAnimationInfo.outAnimationSrcPath)
                captionAnimationInfo.animationSrcPath =
                    toCaptionAnimationPath(captionAnimationInfo.animationSrcPath)
            }
        }
        // The notice is shown only to non-VIP users, on the main thread.
        if (hasCaptionAnimationPackageOutOfDate && !AppSettings.isVip) {
            withContext(Dispatchers.Main) {
                SubtitleResourceErrorToast(2)
            }
        }
        // For each sub-caption, the font is copied through getFontFilePath(i) and the
        // sub-caption's own path is rewritten; then the caption's template package is copied and
        // its path rewritten.
        history.compoundCaptionInfoList?.forEach {
            val subSize = it.subInfoList?.size ?: 0
            for (i in 0 until subSize) {
                copyFile(it.getFontFilePath(i), fontDir)
                it.subInfoList?.get(i)?.let { subCap ->
                    subCap.fontFilePath =
                        TimelineUtils.replacePath(it.subInfoList?.get(i)?.fontFilePath, toProjectPath(fontDir))
                }
            }
            copyFile(it.templateSrcPath, captionCompoundDir)
            it.templateSrcPath =
                TimelineUtils.replacePath(it.templateSrcPath, toProjectPath(captionCompoundDir))
        }
    }

    @Suppress("NestedBlockDepth")
    suspend fun processClip(item: MediaInfo) {
        // clip media file
        if (exportParam.clipVideos && item.fixed && item.isVideo) {
            runCatching {
                val clipper = TemplateMediaHost(item)
                item.localPath = clipper.exportToFile(mediaDir) ?: error("clip compile failed")
            }.onFailure {
                copyFile(item.validFilePath, mediaDir)
            }
        } else {
            copyFile(item.validFilePath, mediaDir)
        }
        // Captured before the rewrite so the merge lookup below uses the same key that
        // exportTemplate counted. That lookup runs only for non-fixed clips, whose localPath
        // clipping never replaces.
        val tempLocalPath = item.localPath
        // 转码之后取原始路径
        item.convertPath = ""
        item.localPath = TimelineUtils.replacePath(item.localPath, toProjectPath(mediaDir))
        item.animationInfo?.let {
            copyFile(it.inAnimationSrcPath, videoAnimationDir)
            copyFile(it.outAnimationSrcPath, videoAnimationDir)
            it.inAnimationSrcPath =
                TimelineUtils.replacePath(it.inAnimationSrcPath, toProjectPath(videoAnimationDir))
            it.outAnimationSrcPath =
                TimelineUtils.replacePath(it.outAnimationSrcPath, toProjectPath(videoAnimationDir))
        }
        // The main filter goes to filterDir, the filterInfos list to adjustDir and the video
        // effects to videoFxDir. Effects with parameters also require version 24.
        item.filterData.filterInfo?.let {
            copyFile(it.vfxSegment?.filterPath, filterDir)
            it.vfxSegment?.filterPath =
                TimelineUtils.replacePath(it.vfxSegment?.filterPath, toProjectPath(filterDir))
        }
        item.filterData.filterInfos.forEach {
            copyFile(it.vfxSegment?.filterPath, adjustDir)
            it.vfxSegment?.filterPath =
                TimelineUtils.replacePath(it.vfxSegment?.filterPath, toProjectPath(adjustDir))
        }
        item.filterData.videoFxInfos.forEach {
            copyFile(it.vfxPath, videoFxDir)
            it.vfxPath =
                TimelineUtils.replacePath(it.vfxPath, toProjectPath(videoFxDir))
            updateVfxVersion(it)
            if (!it.paramsList.isNullOrEmpty()) {
                minVersion = maxOf(minVersion, 24)
            }
        }
        // Non-fixed, non-placeholder clips become replaceable slots. Legacy templates prefix the
        // path with "media/", trackIndex is pipUITrack minus 1, durations go from milliseconds to
        // microseconds, and the clip is muted in the snapshot.
        if (!item.fixed && !item.placeholder) {
            val path = if (exportParam.exportUniversal) {
                item.validFilePath
            } else {
                StringFormatter.concat("media/", item.validFilePath)
            }
            val template = TemplateVideo(
                item.uuid,
                path,
                originalDurationUs = item.originalVisibleDurationMs * 1000,
                durationUs = item.visibleDurationMs * 1000,
                inPointUs = item.inPointUs,
                trackIndex = item.pipUITrack - 1
            )
            if (exportParam.mergeClip) {
                val count = clipCountByPath.getOrDefault(tempLocalPath, 0)
                if (count > 1) {
                    template.mergedClip = true
                    minVersion = maxOf(minVersion, 3)
                }
            }
            templateVideos.add(template)
            item.volumeInfo.mute = true
        }
        // Each feature below raises minVersion only through maxOf, so a masked clip (5) and a
        // reversed clip (17) in the same project give 17.
        if (item.maskData.typeId != MaskType.NONE.typeId) {
            minVersion = maxOf(minVersion, 5)
        }
        // check version
        item.keyframeList.forEach {
            if (it.hasCustomFilterIntensity) {
                minVersion = maxOf(minVersion, 3)
            } else {
                val hasAdjustType =
                    AdjustKeyframeGroupInfo.LAZY_DEFAULT.value.any { t -> it.hasAdjustType(t) }
                if (hasAdjustType) {
                    minVersion = maxOf(minVersion, 3)
                } else if (it.volume != null) {
                    minVersion = maxOf(minVersion, 3)
                }
            }
            if (it.maskKeyframe != null) {
                minVersion = maxOf(minVersion, 5)
            }
        }
        if (item.isReverse && !item.fixed) {
            minVersion = maxOf(minVersion, 17)
        }
        if (item.hasChroma() && exportParam.exportUniversal) {
            minVersion = maxOf(minVersion, 17)
        }
        if (item.filterData.mattingFilter != null) {
            // Free users and fixed clips keep the matting package, copied and rewritten. For any
            // other case the filter path is cleared to "", and version 18 is required either way.
            val cnt = AppSettings.isFreeUser() || item.fixed
            if (cnt) {
                item.filterData.mattingFilter?.let {
                    val path = it.vfxSegment?.filterPath
                    copyFile(path, mattingDir)
                    it.vfxSegment?.filterPath =
                        TimelineUtils.replacePath(it.vfxSegment?.filterPath, toProjectPath(mattingDir))
                }
            } else {
                item.filterData.mattingFilter?.vfxSegment?.filterPath = ""
            }
            minVersion = maxOf(minVersion, 18)
            if (item.isImage) {
                minImageVersion = maxOf(minImageVersion, 1)
            }
        }
        // Only fixed clips in universal mode that are scaled require version 19.
        if (item.fixed && exportParam.exportUniversal) {
            if (item.transform2DInfo.isScaled) {
                minVersion = maxOf(minVersion, 19)
            }
        }
    }

    /**
     * Sticker-board clips are marked fixed before processClip, so they never become replaceable
     * slots, and as videos they take the clipping path.
     */
    suspend fun processPipClips(history: HistoryProject) {
        history.pipClipInfoList?.forEach {
            if (it.isPipFromStickerBoard) {
                it.fixed = true
            }
            processClip(it)
        }
    }

    /**
     * Must run after processPipClips, because the fixed-clip scans below go through templateVideos
     * entries added for picture-in-picture clips too.
     */
    suspend fun processTracks(history: HistoryProject) {
        // video clips
        history.videoClipInfoList?.forEach {
            processClip(it)
            // The background copy and path rewrite run after processClip, independently of the
            // clip's media handling.
            copyFile(it.backgroundInfo.path, backgroundDir)
            if (it.isFreezeFrame && !it.fixed) {
                minVersion = maxOf(minVersion, 15)
            }
            it.backgroundInfo.path = TimelineUtils.replacePath(it.backgroundInfo.path, toProjectPath(backgroundDir))
            it.transitionInfo?.let { transitionInfo ->
                if (transitionInfo.isAssets) {
                    if (exportParam.exportUniversal) {
                        val path = BuilderFactory.join(transitionDir, File.separator, transitionInfo.name)
                        runCatching {
                            if (!File(path).exists()) {
                                AppHelper.copyAssets(
                                    coil.request.p_2.c(),
                                    transitionInfo.resDir,
                                    path,
                                    false
                                )
                            }
                            transitionInfo.resDir = TimelineUtils.replacePath(
                                transitionInfo.name,
                                toProjectPath(transitionDir)
                            )
                        }
                    }
                } else {
                    copyFile(transitionInfo.resDir, transitionDir)
                    transitionInfo.resDir = TimelineUtils.replacePath(
                        transitionInfo.resDir,
                        toProjectPath(transitionDir)
                    )
                }
                minEngineVersion = maxOf(minEngineVersion, transitionInfo.versionCode)
            }
        }
        // 检查pip track里面是否有fixed
        history.pipClipInfoList?.forEach {
            if (it.fixed) {
                templateVideos.forEach { video ->
                    if (video.path.startsWith(it.validFilePath)) {
                        video.needRemove = false
                    }
                }
            }
        }
        // 检查video track里面是否有fixed
        history.videoClipInfoList?.forEach {
            if (it.fixed) {
                templateVideos.forEach { video ->
                    if (video.path.startsWith(it.validFilePath)) {
                        video.needRemove = false
                    }
                }
            }
        }
        // global video fx
        history.videoFxInfoList?.forEach {
            copyFile(it.vfxPath, videoFxDir)
            it.vfxPath =
                TimelineUtils.replacePath(it.vfxPath, toProjectPath(videoFxDir))
            updateVfxVersion(it)
        }
    }
}
