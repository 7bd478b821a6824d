/*
 * Produces, on demand, the log text for an animation asset whose directory is missing, quoting its
 * dirPath.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem

public class AnimationPreviewDirLog(private val item: AnimationAssetItem) : () -> Any {
	public override fun invoke(): Any {
		return "method->onAnimationPreview dirFile not exist path: ${this.item.dirPath}"
	}
}
