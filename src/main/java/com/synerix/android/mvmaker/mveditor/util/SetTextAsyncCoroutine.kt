package com.synerix.android.mvmaker.mveditor.util

import androidx.appcompat.widget.AppCompatTextView

internal class SetTextAsyncCoroutine(
    private val view: AppCompatTextView,
    private val precomputedText: o0.g_2,
) {
    /**
     * Touches the view, so callers must be on the main thread; PrecomputeTextCoroutine calls it on
     * Dispatchers.Main.immediate.
     */
    suspend operator fun invoke() {
        view.text = precomputedText
    }
}
