/*
 * Puts into an analytics Bundle, under the key ID, the palette entry matching the caption's
 * background color. When the background is ignored, it matches TRANSPARENT_COLOR instead.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.Color
import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette

public class CaptionColorOrDefaultEvent(private val curCaption: CaptionInfo) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  p1 as Bundle
		var bgColorIndex: Int = 0
		if(this.curCaption.isIgnoreBackground) {
			bgColorIndex = TextStyleUtils.TRANSPARENT_COLOR
		} else {
			bgColorIndex = TextStyleUtils.toColorInt(this.curCaption.backgroundColor, "")
		}

		val iterator = ColorPalette.colors.iterator()

		var colorId: String? = null
		while(iterator.hasNext()) {
			// Matching compares parsed color values, so the first palette entry with an equal
			// value wins. A miss falls back to #00000000, and a non-Bundle argument makes the cast
			// above throw.
			val next = iterator.next() as String
			if(bgColorIndex == Color.parseColor(next)) {
				colorId = next
				break
			}
		}

		if(colorId == null) {
			colorId = "#00000000"
		}

		p1.putString("ID", colorId)
	}
}
