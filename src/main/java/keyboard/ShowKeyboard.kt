package keyboard

import android.content.Context
import android.view.View

/** Opens the soft keyboard for view (KeyboardUtils.showKeyboard). */
fun Context.showKeyboard(view: View) = KeyboardUtils.showKeyboard(this, view)
