/*
 * Puts into an analytics Bundle, under the key ID, the palette entry that matches the caption's
 * text color.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.Color
import android.os.Bundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette

public class CaptionColorEvent(private val curCaption: CaptionInfo) : (Any) -> Unit {
	public override fun invoke(p1: Any) {
  // The cast throws ClassCastException if anything other than a Bundle is passed.
  p1 as Bundle
		val colorIndex=TextStyleUtils.toColorInt(this.curCaption.textColor, "")

		val iterator = ColorPalette.colors.iterator()

		var colorId: String? = null
		while(iterator.hasNext()) {
			// The first palette string whose parsed color equals the text color wins. A text color
			// not in the palette falls back to the transparent #00000000.
			val next = iterator.next() as String
			if(colorIndex == Color.parseColor(next)) {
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
