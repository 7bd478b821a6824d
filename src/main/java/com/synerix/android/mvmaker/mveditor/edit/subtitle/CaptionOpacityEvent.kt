/*
 * Writes a range label for the opacity percent of the caption's text color into an analytics
 * Bundle under opacity; a non-Bundle argument makes the cast throw.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.edit.subtitle.SubtitleColorUtils.getRangeLabel
import com.synerix.android.media.editorbase.base.caption.CaptionInfo

public class CaptionOpacityEvent(private val curCaption: CaptionInfo) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  p1 as Bundle
		p1.putString("opacity", getRangeLabel(TextStyleUtils.getOpacityPercent(this.curCaption.textColor)))
	}
}
