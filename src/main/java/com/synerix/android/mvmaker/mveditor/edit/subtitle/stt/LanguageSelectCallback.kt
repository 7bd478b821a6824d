/*
 * Applies a language picked in the selector and ignores null picks. isSource decides whether the
 * view model's currentLanguage or selectedLanguage is set, along with the matching text label.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import kotlin.jvm.internal.Lambda

class LanguageSelectCallback(
    private val fragment: AutoTextFragment,
    private val isSource: Boolean
) : Lambda<Unit>(1), (SttLanguage?) -> Unit {

    override fun invoke(language: SttLanguage?) {
        language ?: return
        if (isSource) {
            fragment.viewModel.currentLanguage = language
            fragment.binding.tvSourceLanguage.text = language.name
        } else {
            fragment.viewModel.selectedLanguage = language
            fragment.binding.tvTargetLanguage.text = language.name
        }
    }
}
