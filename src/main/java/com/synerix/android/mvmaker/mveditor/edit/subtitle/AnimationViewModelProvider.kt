/*
 * Fetches SubtitleAnimationViewModel through an IncludedLayouts built on the controller's
 * fragment, not its activity, and makes a new IncludedLayouts on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel

public class AnimationViewModelProvider(private val controller: CaptionController) : () -> Any {
	public override fun invoke(): Any {
		return IncludedLayouts(this.controller.fragment).get(SubtitleAnimationViewModel::class.java)
	}
}
