package com.synerix.android.mvmaker.mveditor.util

import android.os.Build
import android.text.PrecomputedText
import android.text.StaticLayout
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrecomputeTextCoroutine(
    private val longText: CharSequence,
    private val params: o0.f_2,
    private val view: AppCompatTextView,
) {
    suspend operator fun invoke() {
        val text = longText
        // The finally pairs b() with a() even when measuring throws.
        val precomputedText: o0.g_2 = try {
            m0.q_2.a("PrecomputedText")
            val platformParams: PrecomputedText.Params? = params.e
            // The platform PrecomputedText is used only on API 29+ and only when platform params
            // exist.
            if (Build.VERSION.SDK_INT >= 29 && platformParams != null) {
                o0.g_2(PrecomputedText.create(text, platformParams), params)
            } else {
                // Offsets just past each paragraph end
                val paragraphEnds = ArrayList<Int>()
                val length = text.length
                var end = 0
                // E.g. "ab\ncd" gives [3, 5]. A trailing '\n' adds no empty paragraph, and empty
                // text gives an empty list.
                while (end < length) {
                    end = TextUtils.indexOf(text, '\n', end, length)
                    end = if (end < 0) length else end + 1
                    paragraphEnds.add(end)
                }
                val paragraphEndArray = IntArray(paragraphEnds.size)
                for (i in 0 until paragraphEnds.size) {
                    paragraphEndArray[i] = paragraphEnds[i]
                }
                // Lays the text out once so its measurement is computed up front
                StaticLayout.Builder.obtain(text, 0, text.length, params.a, Int.MAX_VALUE)
                    .setBreakStrategy(params.c).setHyphenationFrequency(params.d).setTextDirection(params.b).build()
                o0.g_2(text, params)
            }
        } finally {
            m0.q_2.b()
        }
        // Runs inline when already on the main thread, otherwise it dispatches there before
        // setting the text.
        withContext(Dispatchers.Main.immediate) {
            SetTextAsyncCoroutine(view, precomputedText)()
        }
    }
}
