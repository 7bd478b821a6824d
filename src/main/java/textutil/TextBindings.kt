package textutil

import android.widget.TextView

/** Shows [text] on the view (the binding adapter's setText as an extension). */
fun TextView.bindText(text: CharSequence?) {
    this.text = text
}
