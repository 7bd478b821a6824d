package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.edit.subtitle.SubtitleColorUtils.getRangeLabel
import com.synerix.android.media.editorbase.base.caption.CaptionInfo

public class CaptionOpacityOrDefaultEvent(private val curCaption: CaptionInfo) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  p1 as Bundle
		var index:Int
		// Opacity comes from the background color unless the background is ignored; then -1 is
		// passed to getRangeLabel.
		if(!this.curCaption.isIgnoreBackground) {
			index = TextStyleUtils.getOpacityPercent(this.curCaption.backgroundColor)
		}else {
			index = -1
		}

		p1.putString("opacity", getRangeLabel(index))
	}
}
