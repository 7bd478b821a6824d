/*
 * Imports video templates into a folder per id under the template import directory and gets them
 * ready for editing. A package reaches disk in one of two ways: downloadTemplate fetches an
 * archive into a cache temp file and passes it to unzipTemplate, or moveToTemplateDir moves a bare
 * template.json into place. unzipTemplate extracts the archive, using a password when it is
 * encrypted, and passes the folder to fixTemplatePaths. fixTemplatePaths parses template.json,
 * rewrites asset paths to point inside the folder, converts mask keyframes, writes a marker file
 * and then runs TemplateProjectInitializer on the main dispatcher. The lookup methods check the id
 * folder first and then one level of subfolders, because downloaded archives extract into a
 * subfolder.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.graphics.Matrix
import android.graphics.Point
import android.util.Log
import archive.ZipArchive
import coil.fetch.d_2
import coil.request.p_2
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.MaskHelper
import com.synerix.android.media.editorbase.NameFilter
import com.synerix.android.media.editorbase.PreviewSizes
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import app.util.CommonUtils
import keyboard.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import report.ErrorReporter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object TemplateImportUtil {

    /**
     * The order of a template's replaceable clips: by where they start on the timeline, earlier
     * first (main-track and pip clips together).
     */
    @JvmField
    val compareByScope: Comparator<MediaInfo> = compareBy { it.inPointMs }

    /**
     * lazyOf returns a Lazy that already holds compareByScope, so reading value computes nothing
     * and gives the same comparator instance.
     */
    val scope: Lazy<Comparator<MediaInfo>> = lazyOf(compareByScope)

    /** The same order under the name the template media selection sorts with. */
    @JvmField
    val mediaComparator: Comparator<MediaInfo> = compareByScope

    /** An already downloaded template checked again: found (marker) and its paths resolved. */
    suspend fun checkDownload(id: String): Boolean = findAndProcessTemplate(id)

    /**
     * Downloads the template archive at [url] into the cache and unpacks it as template [id];
     * false when the download or the unpacking fails. The archive file is removed afterwards.
     */
    suspend fun downloadTemplate(url: String, id: String): Boolean {
        // The temp-file prefix matters: unzipTemplate checks for it and extracts into a subfolder
        // named after the archive, rather than straight into the id folder.
        val file = File.createTempFile("vidma_template_", ".zip", p_2.c().cacheDir)
        var downloaded = false
        try {
            // collect suspends until the download flow completes. downloaded only records whether
            // any emitted value was a DownloadSuccess, and every other emission is ignored.
            com.synerix.android.media.editorbase.download.ResDownloader.download(file, url).collect {
                if (it is com.synerix.android.media.editorbase.download.DownloadSuccess) {
                    downloaded = true
                }
            }
            // Because && short-circuits, unzipTemplate runs only after a successful download, and
            // its result becomes the method's result.
            return downloaded && unzipTemplate(file.absolutePath, id, false)
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            return false
        } finally {
            // unzipTemplate deletes the archive itself after extracting. This delete then finds no
            // file and only returns false, but it still removes the temp file when the download or
            // extraction fails.
            file.delete()
        }
    }

    /**
     * Moves the file at sourcePath to <importDir>/<id>/template.json and creates the id folder if
     * needed. A null or blank id does nothing, and any exception is swallowed.
     */
    @JvmStatic
    fun moveToTemplateDir(sourcePath: String, id: String?) {
        if (id.isNullOrBlank()) {
            return
        }

        try {
            val dir = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir)
            val dstPath = "$dir${File.separator}$id${File.separator}template.json"
            val file = File(dstPath)
            file.parentFile?.mkdirs()
            // The boolean from renameTo is not checked, so a move that fails leaves the source
            // where it was and gives the caller no signal.
            File(sourcePath).renameTo(file)
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns true when the id folder holds the marker file. Otherwise it returns true only when
     * some subfolder accepted by NameFilter(14) contains a file accepted by NameFilter(15).
     * Exceptions are reported and give false.
     */
    fun isTemplateDownloaded(id: String): Boolean {
        val dir = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir)
        val sb = "$dir${File.separator}$id"
        if (File("$sb${File.separator}markSuccessFile_falfj11").exists()) {
            return true
        }
        try {
            val file = File(sb)
            if (file.exists() && file.isDirectory) {
                // listFiles returns null for a non-directory or on an I/O error, and ?.let skips
                // that case. The return inside forEach is a non-local return from the whole
                // method.
                file.listFiles(NameFilter(14))?.let { list ->
                    list.filter {
                        it.isDirectory
                    }.forEach {
                        val templateFile = it.listFiles(NameFilter(15))
                        if (!templateFile.isNullOrEmpty()) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
        return false
    }

    /**
     * A null or blank id gives false before the disk is touched. First the template.json path in
     * the id folder is passed to d_2.C and true is returned when that yields true. Otherwise the
     * same one-level subfolder search as isTemplateDownloaded runs, with NameFilter(17) and
     * NameFilter(18).
     */
    fun hasTemplateData(id: String?): Boolean {
        if (id.isNullOrBlank()) {
            return false
        }
        val dir = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir)
        val sb = "$dir${File.separator}$id"
        val exist1 = d_2.C("$sb${File.separator}template.json")
        if (exist1) {
            return true
        }
        try {
            val file = File(sb)
            if (file.exists() && file.isDirectory) {
                file.listFiles(NameFilter(17))?.let { list ->
                    list.filter {
                        it.isDirectory
                    }.forEach {
                        val templateFile = it.listFiles(NameFilter(18))
                        if (!templateFile.isNullOrEmpty()) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
        return false
    }

    /**
     * Converts absolute mask keyframe values (size and offset in screen pixels) into ratios of the
     * mask's on-screen size at that keyframe. The legacy maskInfo is first moved into maskData and
     * cleared, and this migration happens even when no keyframe carries a mask.
     */
    private fun scaleKeyframes(
        mediaInfo: MediaInfo,
        previewFrameRatio: Float,
    ) {
        val oldMask = mediaInfo.maskInfo
        if (oldMask != null) {
            mediaInfo.maskData.syncFromMaskInfo(oldMask)
            mediaInfo.maskInfo = null
        }
        // all() is true for an empty list, so a clip with no keyframes also returns here.
        if (mediaInfo.keyframeList.all {
                it.maskKeyframe == null
            }
        ) {
            return
        }

        val maskWhRatio = mediaInfo.getWhRatio() // W/H
        // The mask's preview size comes from fitting the clip's W/H ratio into the frame's W/H
        // ratio.
        val maskSizeOnPreview =
            PreviewSizes.fitInPreview(maskWhRatio, previewFrameRatio) // 蒙版在预览框中的大小

        for (kf in mediaInfo.keyframeList) {
            val maskKf = kf.maskKeyframe ?: continue

            // scaleX alone scales both axes.
            val absScale = kf.scaleX
            // Worked example: a preview size of 600x400 with scaleX 1.5 gives 900x600 on screen. A
            // stored width of 450 then becomes widthRatio 0.5, and height 300 becomes heightRatio
            // 0.5.
            val maskSizeOnScreen = Point(
                Math.round(maskSizeOnPreview.x * absScale).toInt(),
                Math.round(maskSizeOnPreview.y * absScale).toInt()
            ) // 蒙版在屏幕上的大小

            maskKf.width?.let {
                // Once the ratio is stored, the absolute width is cleared so that only the
                // relative form remains.
                maskKf.widthRatio = it.toFloat() / maskSizeOnScreen.x // w
                maskKf.clearWidth()
            }

            maskKf.height?.let {
                maskKf.heightRatio = it.toFloat() / maskSizeOnScreen.y // h
                maskKf.clearHeight()
            }

            val tx = maskKf.translationX
            val ty = maskKf.translationY
            // If only one axis of the translation is set, the other counts as 0.
            if (tx != null || ty != null) {
                val screenLoc = floatArrayOf(
                    tx?.toFloat() ?: 0f,
                    ty?.toFloat() ?: 0f
                )

                // The absolute offsets are cleared here. This is safe to do before mapping because
                // tx and ty already hold their values.
                maskKf.clearTranslationX()
                maskKf.clearTranslationY()

                val mat = Matrix()
                // setRotate takes degrees. Worked example: an offset of (100, 0) with rotationZ 90
                // maps to (0, 100), and on a 900x600 screen that stores tx 0 and ty ≈ 0.167.
                mat.setRotate(kf.rotationZ)
                mat.mapPoints(screenLoc)

                maskKf.tx = screenLoc[0] / maskSizeOnScreen.x
                maskKf.ty = screenLoc[1] / maskSizeOnScreen.y
            }
            // The keyframe is rebuilt as mask data of the clip's mask type, and buildRealMaskInfo
            // fills its region list. The first region, or null when the list is empty, is kept on
            // the keyframe.
            val keyFrameData = maskKf.toMaskData(mediaInfo.maskData.type)
            MaskHelper.buildRealMaskInfo(
                mediaInfo.getWhRatio(),
                keyFrameData
            )
            maskKf.regionInfo = keyFrameData.maskRegionInfoList.getOrNull(0)
        }
    }

    /**
     * Reads <localPath>/template.json and returns null when the file is missing. Templates whose
     * appSystem is "All" are parsed as UniversalTemplateBean, converted into a project and wrapped
     * in a TemplateBean. All others are parsed straight into TemplateBean. Any Throwable is
     * logged, reported and gives null.
     */
    private fun parseTemplate(localPath: String): TemplateBean? {
        val file =
            File("$localPath/template.json")
        if (!file.exists()) {
            return null
        }
        try {
            val json = file.readText()
            // The whole JSON is logged only when CommonUtils.isLoggable(2) holds, and it is also
            // written to the log file when file logging is on.
            if (CommonUtils.isLoggable(2)) {
                val msg = "method->restore json: $json"
                Log.v("TemplateImportUtil", msg)
                if (CommonUtils.logToFile) {
                    LogHelper.write("TemplateImportUtil", msg)
                }
            }
            // JSONObject.getString throws when appSystem is absent. The catch below turns that
            // into a null result.
            if (JSONObject(json).getString("appSystem") == "All") {
                val bean: UniversalTemplateBean =
                    GsonHelper.fromJson(UniversalTemplateBean::class.java, json)!!
                val project = ErrorReporter.convertToProject(bean)
                return TemplateBean(
                    project, bean.identifier, bean.formatRatio,
                    bean.duration, bean.clipNumber, bean.videos,
                    bean.templateVersion, bean.engineVersion, bean.appSystem,
                    bean.appVersion, bean.aiVersion
                )
            } else {
                return GsonHelper.fromJson(TemplateBean::class.java, json)
            }
        } catch (e: Throwable) {
            CommonUtils.logError("TemplateImportUtil", PrintStackTraceAction(e))
            ErrorReporter.reportError(e)
        }
        return null
    }

    /**
     * Uses the same two-step lookup as hasTemplateData but parses the folder it finds. listFiles
     * gives no defined order, so when several subfolders match, which one is parsed is not fixed.
     */
    fun loadTemplate(templateId: String): TemplateBean? {
        val dir = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir)
        val sb = "$dir${File.separator}$templateId"
        val exist1 = d_2.C("$sb${File.separator}template.json")
        if (exist1) {
            return parseTemplate(sb)
        }
        try {
            val file = File(sb)
            if (file.exists() && file.isDirectory) {
                file.listFiles(NameFilter(10))?.let { list ->
                    list.filter {
                        it.isDirectory
                    }.forEach {
                        val templateFile = it.listFiles(NameFilter(11))
                        if (!templateFile.isNullOrEmpty()) {
                            return parseTemplate(it.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
        return null
    }

    /**
     * Extracts the archive at zipPath into the id folder and returns fixTemplatePaths' result.
     * Extracted files are removed only after an IOException. An invalid archive returns false and
     * leaves its file in place.
     */
    suspend fun unzipTemplate(
        zipPath: String,
        id: String,
        isOffline: Boolean,
    ): Boolean {
        var srcPath: String? = null
        try {
            val zip = ZipArchive(zipPath)
            if (!zip.isValid()) {
                CommonUtils.logError("TemplateImportUtil") {
                    "invalid zip: $zipPath"
                }
                return false
            }
            if (zip.isEncrypted()) {
                // For an encrypted archive, the password is produced by passing a stored string
                // through KeyboardUtils.decode.
                val bytes = KeyboardUtils.decode("vl3VpJ2lOhXWY80G6fgIchWy")
                zip.password = bytes.toCharArray()
            }

            // Example: id "abc" with an archive named <prefix>123.zip extracts to
            // <importDir>/abc/<prefix>123. Any other archive name extracts straight into
            // <importDir>/abc.
            srcPath = if (zip.file.name.startsWith("vidma_template_")) {
                StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir) + "/$id/${zip.file.nameWithoutExtension}"
            } else {
                StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir) + "/$id"
            }

            // Earlier contents at the target are removed first, so files from a previous import do
            // not mix with the new ones.
            File(srcPath).apply {
                if (exists()) {
                    if (isDirectory) {
                        deleteRecursively()
                    } else {
                        delete()
                    }
                }
            }

            zip.extractAll(srcPath)
            // The archive is deleted before path fixing, so when fixTemplatePaths returns false
            // the extracted folder stays and the archive is already gone.
            zip.file.delete()
            return fixTemplatePaths(srcPath, id, isOffline)
        } catch (e: IOException) {
            CommonUtils.logErrorWithThrowable(
                "TemplateImportUtil",
                LazyMessageSupplier.messageOne,
                e
            )
            ErrorReporter.reportError(e)
        }
        // This cleanup is reached only after an IOException. It removes the archive, and also the
        // target folder when srcPath was set before the failure.
        if (srcPath != null) {
            try {
                val file = File(zipPath)
                if (file.exists()) {
                    file.delete()
                }

                val dir = File(srcPath)
                if (dir.exists()) {
                    if (dir.isDirectory) {
                        dir.deleteRecursively()
                    } else {
                        dir.delete()
                    }
                }
            } catch (th: Throwable) {
            }
        }
        return false
    }

    /**
     * Returns false when template.json can't be parsed or there is no main-track clip list, and
     * true after the initializer has run. Universal templates keep all assets flat in localPath.
     * Other templates keep them in per-kind subfolders such as font, media or filter.
     */
    suspend fun fixTemplatePaths(
        localPath: String,
        id: String,
        isOffline: Boolean,
    ): Boolean {
        val template = parseTemplate(localPath)
        if (template == null) {
            return false
        }

        val data = template.data
        val isUniversal = template.appSystem == "All"

        val fontPrefix = if (isUniversal) localPath else "$localPath/font"
        val compoundPrefix = if (isUniversal) localPath else "$localPath/captionCompound"
        val animationPrefix = if (isUniversal) localPath else "$localPath/captionAnimation"

        // Caption fonts go through resolvePath, while caption animation sources go through
        // findFileByPath, which takes its arguments in a different order.
        data.captionInfoList?.forEach {
            it.fontFilePath = MediaEditUtils.resolvePath(it.fontFilePath, fontPrefix, isUniversal)

            val aInfo = it.animationInfo
            if (aInfo != null) {
                aInfo.inAnimationSrcPath = MediaEditUtils.findFileByPath(
                    animationPrefix,
                    aInfo.inAnimationSrcPath,
                    isUniversal
                )
                aInfo.outAnimationSrcPath = MediaEditUtils.findFileByPath(
                    animationPrefix,
                    aInfo.outAnimationSrcPath,
                    isUniversal
                )
                aInfo.animationSrcPath = MediaEditUtils.findFileByPath(
                    animationPrefix,
                    aInfo.animationSrcPath,
                    isUniversal
                )
            }
        }

        data.compoundCaptionInfoList?.forEach {
            // For each index, captionPartInfoList is read again, and null entries are skipped.
            for (index in 0 until (it.captionPartInfoList?.size ?: 0)) {
                it.captionPartInfoList?.get(index)?.let { cData ->
                    cData.fontFilePath = MediaEditUtils.resolvePath(
                        it.captionPartInfoList?.get(index)?.fontFilePath,
                        fontPrefix,
                        isUniversal
                    )
                }
            }
            it.templateSrcPath = MediaEditUtils.resolvePath(
                it.templateSrcPath,
                compoundPrefix,
                isUniversal
            )
        }
        val mediaPrefix = if (isUniversal) localPath else "$localPath/media"
        val videoFxPrefix = if (isUniversal) localPath else "$localPath/videoFx"
        val mattingPrefix = if (isUniversal) localPath else "$localPath/matting"
        val videoAnimationPrefix = if (isUniversal) localPath else "$localPath/videoAnimation"
        val filterPrefix = if (isUniversal) localPath else "$localPath/filter"
        val adjustPrefix = if (isUniversal) localPath else "$localPath/adjust"

        data.pipClipInfoList?.forEach {
            // The new local path comes from validFilePath, not from the clip's current localPath.
            it.localPath = MediaEditUtils.resolvePath(it.validFilePath, mediaPrefix, isUniversal)

            val aInfo = it.animationInfo
            if (aInfo != null) {
                aInfo.inAnimationSrcPath = MediaEditUtils.resolvePath(
                    aInfo.inAnimationSrcPath, videoAnimationPrefix, isUniversal
                )

                aInfo.outAnimationSrcPath = MediaEditUtils.resolvePath(
                    aInfo.outAnimationSrcPath, videoAnimationPrefix, isUniversal
                )
            }
            // Each filter, adjustment, effect and matting path is resolved against its own prefix.
            // The main-track loop below repeats the same steps.
            it.filterData.filterInfo?.vfxSegment?.apply {
                filterPath = MediaEditUtils.resolvePath(filterPath, filterPrefix, isUniversal)
            }

            it.filterData.adjustInfos.forEach {
                it.vfxSegment?.apply {
                    filterPath = MediaEditUtils.resolvePath(filterPath, adjustPrefix, isUniversal)
                }
            }

            it.filterData.videoFxInfos.forEach {
                it.vfxPath = MediaEditUtils.resolvePath(it.vfxPath, videoFxPrefix, isUniversal)
            }

            it.filterData.mattingInfo?.vfxSegment?.apply {
                filterPath = MediaEditUtils.resolvePath(filterPath, mattingPrefix, isUniversal)
            }

            // The frame ratio is width over height of the project frame, the same W/H form as
            // mediaInfo.getWhRatio().
            scaleKeyframes(it, data.widthPart / data.heightPart)
        }

        val bgPrefix = if (isUniversal) localPath else "$localPath/background"
        val transPrefix = if (isUniversal) localPath else "$localPath/transition"

        data.videoClipInfoList?.forEach { clipInfo ->
            clipInfo.localPath = MediaEditUtils.resolvePath(
                clipInfo.validFilePath,
                mediaPrefix,
                isUniversal
            )
            // Placeholder clips point at the bundled empty image asset, replacing the media path
            // resolved just above.
            if (clipInfo.placeholder) {
                p_2.c()
                clipInfo.localPath = "assets:/template_empty_image.png"
            }

            val aInfo = clipInfo.animationInfo
            if (aInfo != null) {
                aInfo.inAnimationSrcPath = MediaEditUtils.resolvePath(
                    aInfo.inAnimationSrcPath, videoAnimationPrefix, isUniversal
                )

                aInfo.outAnimationSrcPath = MediaEditUtils.resolvePath(
                    aInfo.outAnimationSrcPath, videoAnimationPrefix, isUniversal
                )
            }
            clipInfo.filterData.filterInfo?.vfxSegment?.apply {
                filterPath = MediaEditUtils.resolvePath(filterPath, filterPrefix, isUniversal)
            }

            clipInfo.filterData.adjustInfos.forEach {
                it.vfxSegment?.apply {
                    filterPath = MediaEditUtils.resolvePath(filterPath, adjustPrefix, isUniversal)
                }
            }

            clipInfo.filterData.videoFxInfos.forEach {
                it.vfxPath = MediaEditUtils.resolvePath(it.vfxPath, videoFxPrefix, isUniversal)
            }

            clipInfo.filterData.mattingInfo?.vfxSegment?.apply {
                filterPath = MediaEditUtils.resolvePath(filterPath, mattingPrefix, isUniversal)
            }

            clipInfo.backgroundInfo.filePath = MediaEditUtils.resolvePath(
                clipInfo.backgroundInfo.filePath,
                bgPrefix,
                isUniversal
            )
            // Transitions marked as assets keep their resDir. All others get a resolved resDir
            // and, where present, a shader path.
            clipInfo.transitionInfo?.let { transInfo ->
                if (!transInfo.isAssets) {
                    transInfo.resDir = MediaEditUtils.resolvePath(
                        transInfo.resDir,
                        transPrefix,
                        isUniversal
                    )
                    try {
                        var shaderPath = transInfo.resDir + File.separator + "shaders"
                        val file = File(shaderPath)
                        if (file.exists()) {
                            // fragmentPath is set only when <resDir>/shaders exists. It takes the
                            // first name accepted by NameFilter(16), or an empty name, which
                            // leaves the path ending in a separator. list() gives no defined
                            // order.
                            val shaderFilePath = file.list(NameFilter(16))?.firstOrNull() ?: ""
                            shaderPath += File.separator + shaderFilePath
                            transInfo.fragmentPath = shaderPath
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            scaleKeyframes(clipInfo, data.widthPart / data.heightPart)
        }
        data.videoFxInfoList?.forEach {
            it.vfxPath = MediaEditUtils.resolvePath(it.vfxPath, videoFxPrefix, isUniversal)
        }

        val audioPrefix = if (isUniversal) localPath else "$localPath/audio"
        data.audioClipInfoList?.forEach {
            it.localPath = MediaEditUtils.resolvePath(it.validFilePath, audioPrefix, isUniversal)
        }

        // The marker makes isTemplateDownloaded and findAndProcessTemplate treat this folder as
        // ready. It is written before the clip-list check and before initialization, and an
        // IOException from createNewFile propagates.
        val markFile = "$localPath/markSuccessFile_falfj11"
        val mFile = File(markFile)
        if (!mFile.exists()) {
            mFile.createNewFile()
        }

        // A template without a main-track clip list returns false here, even though the marker is
        // already written.
        val clipList = data.videoClipInfoList ?: return false
        // For online imports, every clip that is neither a placeholder nor fixed points at one
        // shared copy of the empty image in the import directory. The image is copied only if it
        // is not already there, and a failed copy removes the partial file.
        if (!isOffline) {
            val bitmapPath = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir) +
                File.separator + "template_empty_image.png"
            val file = File(bitmapPath)
            try {
                if (!file.exists()) {
                    FileOutputStream(file).use { fos ->
                        p_2.c().assets.open(
                            "template_empty_image.png"
                        ).use { it.copyTo(fos) }
                    }
                }
            } catch (e: Throwable) {
                file.delete()
            }
            val validPath =
                StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir) +
                    File.separator + "template_empty_image.png"
            data.pipClipInfoList?.forEach { clipInfo ->
                if (!clipInfo.placeholder && !clipInfo.fixed) {
                    clipInfo.localPath = validPath
                }
            }

            data.videoClipInfoList?.forEach { clipInfo ->
                if (!clipInfo.placeholder && !clipInfo.fixed) {
                    clipInfo.localPath = validPath
                }
            }
        }

        // TemplateProjectInitializer runs as the block on the main thread, at once if already
        // there. This method suspends until it finishes, then ignores its result and returns true.
        withContext(
            Dispatchers.Main.immediate,
            TemplateProjectInitializer(
                clipList, data, isOffline, localPath,
                id, null
            )
        )
        return true
    }


    /**
     * With the marker present, the id folder itself is fixed. Otherwise the first subfolder
     * accepted by NameFilter(12) that contains a file accepted by NameFilter(13) is fixed. Both
     * cases always run online (isOffline false). Nothing is caught here, so exceptions from
     * fixTemplatePaths reach the caller.
     */
    suspend fun findAndProcessTemplate(id: String): Boolean {
        val dir = StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir)
        val sb = "$dir${File.separator}$id"
        val exist1 = File("$sb${File.separator}markSuccessFile_falfj11").exists()
        if (exist1) {
            return fixTemplatePaths(sb, id, false)
        }
        val file = File(sb)
        if (file.exists() && file.isDirectory) {
            file.listFiles(NameFilter(12))?.let { list ->
                list.filter {
                    it.isDirectory
                }.forEach {
                    val templateFile = it.listFiles(NameFilter(13))
                    if (!templateFile.isNullOrEmpty()) {
                        return fixTemplatePaths(it.absolutePath, id, false)
                    }
                }
            }
        }
        return false
    }
}
