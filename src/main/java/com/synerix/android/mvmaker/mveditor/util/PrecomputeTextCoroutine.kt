package com.synerix.android.mvmaker.mveditor.util

import android.os.Build
import android.text.PrecomputedText
import android.text.StaticLayout
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrecomputeTextCoroutine(
    private val longText: CharSequence,
    private val params: PrecomputedTextCompat.Params,
    private val view: AppCompatTextView,
) {
    suspend operator fun invoke() {
        // Measures the text on the caller's thread, as PrecomputedTextCompat does: with the
        // platform PrecomputedText on API 29+, otherwise by laying it out once.
        val precomputedText: PrecomputedTextCompat = PrecomputedTextCompat.create(longText, params)
        // Runs inline when already on the main thread, otherwise it dispatches there before
        // setting the text.
        withContext(Dispatchers.Main.immediate) {
            SetTextAsyncCoroutine(view, precomputedText)()
        }
    }
}
