package style

import app.style.StyleAlignParam

/** Told when the caption's alignment, size or bold/italic/underline were changed on the style board. */
interface StyleChangeListener {
    fun onTextStyleChanged(param: StyleAlignParam?)
}
