/*
 * Re-applies the controller's current caption, which is read when the action runs, not when it is
 * built. It is skipped while videoFxBoard is null.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

public class ApplyDefaultCaptionAction(private val controller: CaptionController) : () -> Unit {
	public override fun invoke() {
		if(this.controller.videoFxBoard != null) {
			val curCaption = this.controller.captionState.currentCaption
			this.controller.onCaptionUpdated(curCaption)
		}
	}
}
