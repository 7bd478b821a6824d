/*
 * Produces, only when invoked, a log line reporting whether each of the two file arrays is null or
 * empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import java.io.File

public class AnimationFileListLog(private val licFileList: Array<File>?,
		private val animationAssetsFileList: Array<File>?) : () -> Any {
	public override fun invoke(): Any {
		val licEmpty = this.licFileList.isNullOrEmpty()
		val assetsEmpty = this.animationAssetsFileList.isNullOrEmpty()
		return "method->onAnimationPreview licFileList isNullOrEmpty: $licEmpty animationAssetsFileList.isNullOrEmpty: $assetsEmpty"
	}
}
