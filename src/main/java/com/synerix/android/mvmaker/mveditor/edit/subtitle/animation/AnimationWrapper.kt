/*
 * Wraps one AnimationInfo with its download state and works out where its zip and unzipped folder
 * live on disk. The target path joins a resource directory, chosen by whether the animation is a
 * CaptionAnimationItem, with a file name derived from the alternate name. The unzipped folder is
 * that path without ".zip". isFxDownloaded combines a directory check on that folder with
 * curDownloadState, which AnimationDownloadCollector updates in place. Equality and hashCode
 * include this mutable state, so a wrapper's hash changes as its download advances.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CaptionAnimationItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Progress
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxEmptyState
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardMarker
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import java.io.File
import util.KeyboardUtils

internal final class AnimationWrapper(@JvmField val animation: AnimationInfo) :
    VideoFxBoardMarker {

    /**
     * Starts as VfxEmptyState, which does not block isFxDownloaded; only Idle and Progress do.
     */
    @JvmField var curDownloadState: BoardState = VfxEmptyState.INSTANCE

    /**
     * Built once on first access from the zip name, with a null name turned into an empty string.
     */
    @JvmField val zipNameLazy: Lazy<ResolvableUrl> = lazy {
        ResolvableUrl(animation.getZipName() ?: "", true)
    }

    private val alternateNameLazy: Lazy<ResolvableUrl> = lazy {
        ResolvableUrl(animation.getAlternateName() ?: "", false)
    }

    private val resourcePathLazy: Lazy<String> =
        lazy(ErrorMessageSupplier.FIRST_RESOURCE)

    private val defaultPathLazy: Lazy<String> =
        lazy(ErrorMessageSupplier.SECOND_RESOURCE)

    /** The animation's unzipped folder (getResultName), the path a finished download reports. */
    fun getPath(): String = getResultName()

    fun getResultName(): String {
        return getTargetFilePath().replace(".zip", "")
    }

    /**
     * Returns "" when the alternate name yields an empty file name, which makes getResultName
     * empty and isFxDownloaded false. For example, directory /data/anim and name fade give
     * /data/anim/fade.zip, and a trailing separator on the directory is not doubled.
     */
    fun getTargetFilePath(): String {
        //Get target dir path
        val resultPath =
            if (animation is CaptionAnimationItem) resourcePathLazy.value else defaultPathLazy.value
        //Get the file's name
        val resultName = KeyboardUtils.toFileName(alternateNameLazy.value.resolve())

        if (resultName.isEmpty()) return ""

        val resultSuffix = "zip"

        val resultAbsPath = if (resultPath.endsWith(File.separator)) {
            "$resultPath$resultName.$resultSuffix"
        } else {
            "$resultPath${File.separator}$resultName.$resultSuffix"
        }
        if (CommonUtils.isLevelEnabled(4)) {
            val message =
                "method->getTargetFileFile:[resultName = $resultName, resultSuffix = $resultSuffix, resultAbsPath = $resultAbsPath]"
            Log.i("AnimationWrapper", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.i("AnimationWrapper", message)
            }
        }
        return resultAbsPath
    }

    /**
     * True only when the unzipped folder exists as a directory and the state is neither Idle nor
     * Progress, so a folder left by an unfinished or running download is not reported. Any
     * exception from the file check counts as false.
     */
    fun isFxDownloaded(): Boolean {
        val start = System.currentTimeMillis()
        val resultName = getResultName()
        val result = if (resultName.isEmpty()) {
            false
        } else {
            runCatching {
                val targetFileFile = File(resultName)
                targetFileFile.exists() && targetFileFile.isDirectory
            }.getOrDefault(false)
                    && curDownloadState != Idle.INSTANCE && curDownloadState !is Progress
        }

        if (CommonUtils.isLevelEnabled(4)) {
            val cost = System.currentTimeMillis() - start
            val message = "method->isFxDownloaded:[cost: $cost]"
            Log.i("AnimationWrapper", message)
            if (CommonUtils.isFileLogEnabled) {
                LogHelper.i("AnimationWrapper", message)
            }
        }

        return result
    }

    fun isReady(): Boolean {
        // Delegates entirely to AdPolicy with the animation's order value.
        return AdPolicy.isAdAllowed(animation.getOrder())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AnimationWrapper::class.java != other?.javaClass) return false

        other as AnimationWrapper

        if (animation != other.animation) return false
        if (curDownloadState != other.curDownloadState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = 31 * result + curDownloadState.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationWrapper(animation=$animation, curDownloadState=$curDownloadState)"
    }
}
