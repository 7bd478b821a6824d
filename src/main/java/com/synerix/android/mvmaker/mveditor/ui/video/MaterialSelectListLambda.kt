/*
 * Hands a chosen media list, unchanged, to the activity's processSelectedList on each invocation.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class MaterialSelectListLambda(private val activity : MaterialSelectActivity) : (List<MediaInfo>) -> Unit {
		override fun invoke(selectedList: List<MediaInfo>) {
			activity.processSelectedList(
				selectedList
			)
		}
}
