/*
 * Wraps one caption compound as a list item. It derives the local zip path, the unzip folder and
 * the downloaded flag from the compound's packageId and the caption compound directory.
 * sourceType, inherited from BaseFolderPicker, starts as the empty state and is later replaced by
 * the download collector. Equality and hashing cover both the compound and sourceType, so the same
 * compound in different states compares unequal. Thumbnail and download URLs are wrapped lazily in
 * ResolvableUrl.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.util.Log
import app.template.CaptionCompound
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxEmptyState
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import java.io.File
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils

class VideoFxWrapper(val compoundDetail: CaptionCompound) : BaseFolderPicker() {

    init {
        sourceType = VfxEmptyState.INSTANCE
    }

    @JvmField val primaryAmplify = lazy { ResolvableUrl(compoundDetail.thumbnailUrl ?: "", false) }

    @JvmField val secondaryAmplify = lazy { ResolvableUrl(compoundDetail.downloadUrl ?: "", false) }

    /**
     * Computed once per wrapper; it is "" when the directory cannot be obtained.
     */
    val targetDirectory by lazy { StickFileUtils.getOrCreateDir(StickFileUtils.captionCompoundDir) ?: "" }

    /** The compound under the name the item click handler reads it by. */
    @JvmField val compound: CaptionCompound = compoundDetail

    /** The item's id in the list (its package id, [getResultName]). */
    fun getId(): String = getResultName()

    /** Whether the compound's files are unzipped on this device. */
    fun isDownloaded(): Boolean = getTargetDirPath().isNotEmpty() && File(getTargetDirPath()).exists()

    /** The result's flag slot: whether the compound is a downloadable pro one ([isDownloadable]). */
    fun getLabel(): Boolean = isDownloadable()

    /**
     * A null packageId gives "", which makes getTargetFilePath return "" and isDownloaded return
     * false.
     */
    fun getResultName(): String {
        return compoundDetail.packageId ?: ""
    }

    /**
     * "/dir/abc.zip" gives "/dir/abc", and an empty file path stays empty.
     */
    fun getTargetDirPath(): String {
        return getTargetFilePath().replace(".zip", "")
    }

    /** The same path (getTargetFilePath), as a property. */
    val targetFilePath: String
        @JvmName("targetFilePathValue") get() = getTargetFilePath()

    fun getTargetFilePath(): String {
        val resultAbsPath = targetDirectory.let { digDir ->
            getResultName().let eachRes@{ resultName ->
                if (resultName.isEmpty()) {
                    // Leaves the outer targetDirectory.let with "", so a missing name yields an
                    // empty path instead of "dir/.zip".
                    return@let ""
                }

                resultName.let eachName@{
                    // Avoids a doubled separator: both "/dir/" and "/dir" with name "abc" give
                    // "/dir/abc.zip".
                    val targetAbsPath = if (digDir.endsWith(File.separator)) {
                        "$digDir${resultName}.zip"
                    } else {
                        "$digDir${File.separator}${resultName}.zip"
                    }

                    if (CommonUtils.isLevelEnabled(4)) {
                        "method->getTargetFileFile:[resultName = $resultName, resultSuffix = zip, resultAbsPath = $targetAbsPath]".let { logInfo ->
                            Log.i("VideoFxWrapper", logInfo)
                            if (CommonUtils.debugEnabled) {
                                LogHelper.info("VideoFxWrapper", logInfo)
                            }
                        }
                    }

                    targetAbsPath
                }
            }
        }
        return resultAbsPath
    }

    fun isDownloadable(): Boolean {
        // Only vipState 1 or 3 can count as downloadable, and only when
        // AdPolicy.isAdAllowedByStatus(0) returns true; any other vipState gives false.
        val is1080P = compoundDetail.vipState
        val isAmpDenied = AdPolicy.isAdAllowedByStatus(0)

        return if ((is1080P == 1
                        && isAmpDenied) || (is1080P == 3 && isAmpDenied)) {
            true
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoFxWrapper

        return if (compoundDetail != other.compoundDetail) {
            false
        } else if (sourceType != other.sourceType) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = compoundDetail.hashCode()
        // Since sourceType is replaced as the download progresses, the hash changes with it, so a
        // wrapper stored in a hashed collection is not found again after a state change.
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoFxWrapper(fxDetail=$compoundDetail, curFxState=$sourceType)"
    }

}
