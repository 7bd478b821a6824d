/*
 * Loads the picker's drag-to-select hint from resources, and toString turns the CharSequence into
 * a plain String, which drops any styling spans.
 */
package com.synerix.android.mvmaker.mveditor.widget

import com.vidma.editor.R
import kotlin.Function0 as Block0

@Suppress("UNUSED")
internal class ColorPickerHintProvider(private val view: ColorPickerView) : Block0<String> {
    override fun invoke(): String {
        return view.resources.getText(R.string.vidma_drag_to_select_color).toString()
    }
}
