package com.synerix.android.mvmaker.mveditor.util

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets a long (spanned) text without measuring it on the main thread: the text is precomputed
 * with the view's metrics on a background dispatcher, then set on the main thread.
 */
fun AppCompatTextView.setSpannedText(scope: CoroutineScope, text: CharSequence) {
    val params = textMetricsParamsCompat
    val view = this
    scope.launch(Dispatchers.Default) {
        PrecomputeTextCoroutine(text, params, view)()
    }
}
