package textstyle

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** The paywalls' text styling: a bold range, and coloured parts of a price line (textspan). */
object SpanStyler {
    /** Sets [start] until [end] of [builder] in bold. */
    @JvmStatic
    fun styleRange(builder: SpannableStringBuilder, start: Int, end: Int) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** [text] with [part] in [color] (bold when [bold]). */
    @JvmStatic
    fun colorText(color: Int, text: String, part: String, bold: Boolean): SpannableString =
        textspan.getLowerBound(color, text, part, bold)

    /** [styled] (a spannable of [text]) with [part] also in [color]. */
    @JvmStatic
    fun colorTextOn(text: String, part: String, color: Int, styled: SpannableString?, bold: Boolean): SpannableString =
        textspan.stripRupiahDecimals(text, part, color, styled, bold)
}
