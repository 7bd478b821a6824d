@file:JvmName("PriceSpans")
package textspan

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Price lines with coloured parts (the launch paywall's "price (per month), cancel anytime").
 * Each colours the first place [part] occurs in the text, in bold when [bold] is set; a part that
 * does not occur leaves the text as it was.
 */
private fun SpannableString.colorPart(part: String, color: Int, bold: Boolean): SpannableString {
    val start = toString().indexOf(part)
    if (part.isEmpty() || start < 0) return this
    setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bold) setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** [text] as a spannable with [part] in [color]. */
fun getLowerBound(color: Int, text: String, part: String, bold: Boolean): SpannableString =
    SpannableString(text).colorPart(part, color, bold)

/** [styled] (a spannable of [text]) with [part] also in [color]; [text] alone when none is given. */
fun stripRupiahDecimals(text: String, part: String, color: Int, styled: SpannableString?, bold: Boolean): SpannableString =
    (styled ?: SpannableString(text)).colorPart(part, color, bold)
