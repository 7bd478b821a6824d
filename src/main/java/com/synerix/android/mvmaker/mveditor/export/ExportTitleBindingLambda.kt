/*
 * Sets the result title text from the string value it receives.
 */
package com.synerix.android.mvmaker.mveditor.export

import kotlin.jvm.internal.Lambda
import app.databinding.ExportResultBinding

class ExportTitleBindingLambda(private val binding: ExportResultBinding) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        val s = p0 as String?
        if (!s.isNullOrBlank()) {
            binding.adaptiveText.setAdaptiveText(s)
        }
        return Unit
    }
}
