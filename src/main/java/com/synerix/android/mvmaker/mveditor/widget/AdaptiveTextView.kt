/*
 * A text view that wraps its text by hand, inserting newlines between characters wherever a line
 * is wider than the content width. setAdaptiveText sets the raw text, then runs wrapTextToWidth at
 * once if the view has a width, or after the next layout if it does not.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout

class AdaptiveTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, -1) {

    fun setAdaptiveText(text: String?) {
        setText(text)
        if (text != null && !text.isBlank()) {
            if (width > 0) {
                wrapTextToWidth()
            } else {
                doOnLayout {
                    wrapTextToWidth()
                }
            }
        }
    }

    fun wrapTextToWidth() {
        val text = getText().toString()
        val outW = (width - paddingLeft - paddingRight).toFloat()
        // A content width of zero means there is no usable size yet, so the text is left
        // unchanged.
        if (!text.isBlank() && outW != 0f) {
            val paint = paint
            val sb = StringBuilder()
            val words = text.replace("\r", "").split("\n".toRegex())
            for (word in words) {
                var width = paint.measureText(word)
                if (width <= outW) {
                    sb.append(word)
                } else {
                    width = 0f
                    var i = 0
                    while (i != word.length) {
                        val ch = word[i]
                        width += paint.measureText(ch.toString())
                        // The overflowing char is still appended when nothing is written yet or a
                        // line has just started. This way a glyph wider than outW sits alone on
                        // its line instead of looping forever. Otherwise a newline is inserted,
                        // and i-- measures the same char again on the new line. With outW 100 and
                        // chars 30 wide, abcd becomes abc, newline, d.
                        if (width <= outW || sb.isEmpty() || sb.last() == '\n') {
                            sb.append(ch)
                        } else {
                            sb.append("\n")
                            i--
                            width = 0f
                        }
                        i++
                    }
                }
                sb.append("\n")
            }
            // Drops the newline added after the last line. The split always yields at least one
            // element, so the builder is never empty here.
            sb.setLength(sb.length - 1)
            setText(sb.toString())
        }
    }
}
