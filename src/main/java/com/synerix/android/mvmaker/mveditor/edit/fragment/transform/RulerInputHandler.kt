/*
 * Applies a typed position value to the transform's X or Y translation, calling reset only on a
 * change, and moves the ruler to match.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.widget.EditText
import android.widget.TextView
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView

internal class RulerInputHandler(
    private val textView: TextView,
    private val isHorizontal: Boolean,
    private val fragment: TransformPositionFragment,
    private val wheel: AdjustRulerView
) : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        textView.text = text.text
        val raw = textView.text.toString().toFloatOrNull() ?: 500f
        // Normalizes the typed value: 500 gives 0, 1000 gives 0.5 and 0 gives -0.5. Unparsable
        // text falls back to 500, which means zero.
        val nv = (raw - 500) / 1000
        fragment.viewModel.apply {
            transform.apply {
                if (isHorizontal) {
                    if (translationX != nv) {
                        translationX = nv
                        reset()
                    }
                } else if (translationY != nv) {
                    translationY = nv
                    reset()
                }
            }
        }
        // Shifts the value onto the ruler's scale, so 500 becomes 10000.
        wheel.setScaleValue(raw + 10000 - 500)
    }
}
