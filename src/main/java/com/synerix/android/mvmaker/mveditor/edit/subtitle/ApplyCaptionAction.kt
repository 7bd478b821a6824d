/*
 * Applies the given compound caption through the controller, but only once videoFxBoard is set;
 * otherwise the call does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo

public class ApplyCaptionAction(private val controller: CaptionController,
		private val captionInfo: CompoundCaptionInfo) : () -> Unit {
	public override fun invoke() {
		if(this.controller.videoFxBoard != null) {
			this.controller.onCaptionUpdated(this.captionInfo)
		}
	}
}
