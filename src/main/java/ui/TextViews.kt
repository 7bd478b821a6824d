package ui

import android.widget.TextView
import app.reflect.ViewExtensions

/** Sets [text] unless the view already shows the same text (the binding adapters' setText). */
fun TextView.applyText(text: CharSequence?) = ViewExtensions.setText(this, text)
