package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import java.io.File
import logging.LogConfig as LogSwitch
import app.template.FxDetail
import textutil.removeArgs

/**
 * 模板包装类
 */
data class VideoFxWrapper(
    @JvmField val fxDetail: FxDetail,
    @JvmField var curFxState: BoardState = VfxEmptyState.INSTANCE,
) : VideoFxBoardMarker {
    /**
     * The Java callers' default-argument form: bit 2 of defaults (or a null state) starts the
     * wrapper in VfxEmptyState.
     */
    constructor(fxDetail: FxDetail, state: BoardState?, defaults: Int) :
        this(fxDetail, if (defaults and 2 != 0 || state == null) VfxEmptyState.INSTANCE else state)

    @JvmField var isPrepared = false

    val primaryNameModel by lazy {
        ResolvableUrl(fxDetail.coverUrl ?: "", true)
    }
    val resultNameModel by lazy {
        ResolvableUrl(fxDetail.downloadUrl ?: "", false)
    }

    val rootDirectory by lazy(FxBoardSourceProvider.stickPathV2Provider)

    fun getFxName(): String {
        return fxDetail.id ?: ""
    }

    fun getFileName(): String {
        // If the URL has no '/', the whole URL is returned. A null URL gives "".
        return fxDetail.downloadUrl?.let { it.substringAfterLast('/', it) }.orEmpty()
    }

    fun getResultName(): String {
        return resultNameModel.resolve().removeArgs()
    }

    fun getFolderPath(): String {
        // Every ".zip" in the path is removed, not only the trailing one. An empty zip path gives
        // an empty folder path, which isFxDownloaded treats as not downloaded.
        return getTargetZipPath().replace(".zip", "")
    }

    fun getTargetZipPath(): String {
        val absPath = rootDirectory as String
        val resultName = getResultName()
        val resultSuffix = "zip"

        // An empty result name returns "" so no nameless ".zip" path is built. Callers read "" as
        // no target.
        if (resultName.isEmpty()) return ""
        // This avoids a doubled separator. Root "/a/fx/" or "/a/fx" with name "glow" both give
        // "/a/fx/glow.zip".
        val resultAbsPath = if (absPath.endsWith(File.separator)) {
            "$absPath$resultName.$resultSuffix"
        } else {
            "$absPath${File.separator}$resultName.$resultSuffix"
        }

        if (LogSwitch.isLoggable(4)) {
            val msg =
                "method->getTargetFileFile:[resultName = $resultName, resultSuffix = $resultSuffix, resultAbsPath = $resultAbsPath]"
            Log.i("VideoFxWrapper", msg)
            if (LogSwitch.writeToFile) {
                LogHelper.logToFile("VideoFxWrapper", msg)
            }
        }

        return resultAbsPath
    }

    fun isFxDownloaded(): Boolean {
        val start = System.currentTimeMillis()

        val folder = getFolderPath()
        val folderCreated = if (folder.isEmpty()) {
            false
        } else {
            // Any exception from the file checks counts as not downloaded.
            runCatching {
                File(folder).let { folderFile ->
                    folderFile.exists() && folderFile.isDirectory
                }
            }.getOrDefault(false)
        }

        // 下载中的素材不算已下载
        val result = folderCreated &&
            curFxState != Idle.INSTANCE &&
            curFxState !is Progress

        if (LogSwitch.isLoggable(4)) {
            val msg = "method->isFxDownloaded:[cost: ${System.currentTimeMillis() - start}]"
            Log.i("VideoFxWrapper", msg)
            if (LogSwitch.writeToFile) {
                LogHelper.logToFile("VideoFxWrapper", msg)
            }
        }

        // Built-in effects always count as downloaded, even with no folder or while waiting or
        // downloading.
        if (result || fxDetail.isBuildIn) {
            return true
        }
        return false
    }

    /** A material that needs unlocking ([isFxSelectable]), as the board's apply click tests it. */
    fun isLocked(): Boolean = isFxSelectable()

    /** The effect's unzipped folder (getFolderPath), under the name the board's item click uses. */
    fun getTargetDirPath(): String = getFolderPath()

    /** isFxDownloaded under the name the board's item click uses. */
    fun isDownloaded(): Boolean = isFxDownloaded()

    /** The effect's id (getFxName), as the board's item click passes it on. */
    fun getId(): String = getFxName()

    /** Whether the effect is a VIP material (isFxSelectable), as the board's item click passes it on. */
    fun getLabel(): Boolean = isFxSelectable()

    /** Whether the effect's files are being downloaded. */
    fun isDownloading(): Boolean = curFxState is Progress

    /**
     * 是否可以被选中--解锁材料
     */
    fun isFxSelectable(): Boolean {
        val payCode = fxDetail.payCode?.toInt()
        val isRegionUnlocked = AdPolicy.isRegionUnlocked(fxDetail.payCountryGroup)

        // Only pay codes 1 and 3 are selectable, and only in an unlocked region. A null pay code
        // is never selectable.
        return ((payCode == 1) || (payCode == 3)) &&
            isRegionUnlocked
    }
}
