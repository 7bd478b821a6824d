package extensions

import android.view.View
import copy.Copyable

/** [setClickAction] under the short name the adjust panel uses (a second tap within half a second is dropped). */
fun View.click(action: (View) -> Unit) = setClickAction { action(it) }

/** A new list holding a deep copy of each element, so later edits to the originals leave it unchanged. */
fun <T : Copyable<T>> List<T>.deepCopy(): List<T> = map { it.deepCopy() }
