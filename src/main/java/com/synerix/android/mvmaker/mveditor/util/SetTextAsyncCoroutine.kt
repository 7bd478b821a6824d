/*
 * Assigns already measured text to the view; PrecomputeTextCoroutine runs it on the main thread
 * because it touches the view.
 */
package com.synerix.android.mvmaker.mveditor.util

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat

internal class SetTextAsyncCoroutine(
    private val view: AppCompatTextView,
    private val precomputedText: PrecomputedTextCompat,
) {
    suspend operator fun invoke() {
        view.text = precomputedText
    }
}
