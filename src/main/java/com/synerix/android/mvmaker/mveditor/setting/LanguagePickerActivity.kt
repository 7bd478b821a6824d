/*
 * Builds the language list and marks the entries that match the app's current locale before
 * passing them to LanguageAdapter. The list is LanguageBean(0), then the shared languages, then
 * LanguageBean(2). Only entries whose viewType is 1 take part in matching.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.databinding.ImageListBinding
import app.reflect.setSingleClickListener
import com.synerix.android.mvmaker.base.BaseActivity
import com.vidma.editor.R
import java.util.Locale

class LanguagePickerActivity : BaseActivity() {
    lateinit var binding: ImageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_picker)
        binding.imageView.setSingleClickListener(LanguagePickerCloseHandler(this))
        binding.recyclerView.setHasFixedSize(true)
        val data = arrayListOf<LanguageBean>().apply {
            add(LanguageBean(0))
            addAll(languages.value)
            add(LanguageBean(2))
        }
        // app全局的应用语言locale
        val appLocales = AppCompatDelegate.getApplicationLocales()
        // An empty per-app list falls back to the device default, and a null first entry falls
        // back to English.
        val appLocale =
            (if (appLocales.isEmpty) Locale.getDefault() else appLocales[0]) ?: Locale.ENGLISH
        var selected = false
        data.forEach { bean ->
            if (bean.viewType == 1) {
                val appLanguage = appLocale.language
                // The language must match ignoring case, and the country must be blank, equal, or
                // equal to extraCountry. For pt-BR, a pt bean with a blank country and a pt/BR
                // bean are both selected, because the loop does not stop at a match.
                bean.selected =
                    (bean.language.equals(appLanguage, true) &&
                            ((bean.country.isBlank() || bean.country.equals(
                                appLocale.country,
                                true
                            )) ||
                                    bean.extraCountry.equals(appLocale.country, true)))
                selected = selected || bean.selected
            }
        }
        // With no match, the first English entry is selected; if there is none, nothing is
        // selected.
        if (!selected) {
            data.firstOrNull { it.language == Locale.ENGLISH.language }
                ?.let {
                    it.selected = true
                }
        }
        binding.recyclerView.adapter = LanguageAdapter(this, data)
    }

    companion object {
        /**
         * Built once, on first access, through LanguageListProvider and shared by every instance
         * of this activity.
         */
        val languages: Lazy<List<LanguageBean>> = lazy(LanguageListProvider)
    }
}
