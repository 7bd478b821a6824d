/*
 * Fetches CaptionViewModel through an IncludedLayouts built on the controller's fragment, making a
 * new IncludedLayouts on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts

public class SubtitleViewModelProvider(private val controller: CaptionController) : () -> Any {
	public override fun invoke(): Any {
		return IncludedLayouts(this.controller.fragment).get(CaptionViewModel::class.java)
	}
}
