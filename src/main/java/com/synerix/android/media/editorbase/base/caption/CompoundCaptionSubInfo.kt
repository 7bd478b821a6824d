/*
 * Holds one part of a compound caption: its text, font, three colors and outline settings, keyed
 * for JSON by the annotated names. A new part draws an outline by default, with zero width.
 */
package com.synerix.android.media.editorbase.base.caption

import com.synerix.android.media.editorbase.base.SimpleColor
import json.JsonFieldName

class CompoundCaptionSubInfo {
    @JsonFieldName("text")
    var text: String? = null

    @JsonFieldName("text_color")
    var textColor: SimpleColor? = null

    @JsonFieldName("background_color")
    var backgroundColor: SimpleColor? = null

    @JsonFieldName("outline_color")
    var outlineColor: SimpleColor? = null

    @JsonFieldName("draw_outline")
    var drawOutline = true

    @JsonFieldName("font_family")
    var fontFamily: String? = null

    @JsonFieldName("outline_width")
    var outlineWidth = 0F

    @JsonFieldName("font_file_path")
    var fontFilePath: String? = null

    /**
     * Colors are copied via SimpleColor.copy, so the target gets its own color objects; the other
     * fields are assigned directly.
     */
    fun copyTo(info: CompoundCaptionSubInfo) {
        info.text = this.text
        info.textColor = this.textColor?.copy()
        info.backgroundColor = this.backgroundColor?.copy()
        info.outlineColor = this.outlineColor?.copy()
        info.drawOutline = this.drawOutline
        info.fontFamily = this.fontFamily
        info.outlineWidth = this.outlineWidth
        info.fontFilePath = this.fontFilePath
    }
}
