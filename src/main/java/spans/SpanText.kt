package spans

import android.text.Spannable
import app.kit.Kit

/*
 * The span helper the screens import from package spans: [span] over the first place [part]
 * occurs in the text (nothing when it doesn't), handing on to app.kit.Kit.applySpan.
 */

fun Spannable.applySpan(span: Any, part: String) = Kit.applySpan(this, span, part)

fun setSpanFor(text: Spannable, span: Any, part: String) = Kit.applySpan(text, span, part)
