/*
 * Builds a message string telling, for each of the two file arrays given, whether it is null or
 * empty; a null array counts as empty and reports true.
 */
package com.synerix.android.media.editorbase

import java.io.File

class InstallVideoAnimationListState(
    private val licFileList: Array<File>?,
    private val animationAssetsFileList: Array<File>?
) : () -> String {
    override fun invoke() =
        "method->installVideoAnimation licFileList isNullOrEmpty: ${licFileList.isNullOrEmpty()} " +
                "animationAssetsFileList.isNullOrEmpty: ${animationAssetsFileList.isNullOrEmpty()}"
}
