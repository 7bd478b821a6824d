package editor.vfx.adjust

/**
 * Sets up one ruler of TransitionAdjustFragment once it is laid out (posted to the ruler): kind 0
 * the left picker (the first value of the pair), kind 1 the right picker (the second). The ruler
 * gets the panel's line spacing, unit and range, starts at the value clamped into the range, and
 * reports its changes through an AdjustValueListener of the same kind.
 */
class CutRectCallback(private val fragment: TransitionAdjustFragment, private val kind: Int) : Runnable {

    override fun run() {
        with(fragment) {
            val picker = if (kind == 0) binding.leftPicker else binding.rightPicker
            val start = (if (kind == 0) pairValue.first else pairValue.second).toFloat()
            with(picker.rulerView) {
                setDrawLineMod(iconType)
                // Line spacing is width / 30 / iconType, as for the single-value panel.
                setLineSpaceWidth(width.toFloat() / 30f / iconType.toFloat())
                setDrawTextMod(5)
                setTextUnit(unit)
                setDrawText(false)
                updateData(start.coerceIn(minValue, maxValue), minValue, maxValue, per, defaultValue)
                setOnValueChangeListener(AdjustValueListener(fragment, kind))
            }
        }
    }
}
