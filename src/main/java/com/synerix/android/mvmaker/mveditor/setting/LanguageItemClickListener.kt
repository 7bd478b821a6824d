/*
 * Applies the language a user taps in the picker list. The row's position selects a LanguageBean
 * from the adapter; its text is saved in preferences, and its language and country become the
 * app-wide locale. The picker then closes.
 */
package com.synerix.android.mvmaker.mveditor.setting

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.synerix.android.mvmaker.base.AppPrefs
import reporting.ErrorReporter
import java.util.Locale

internal class LanguageItemClickListener(
    private val holder: LanguageViewHolder,
    private val adapter: LanguageAdapter,
    private val activity: LanguagePickerActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A position of -1 means the holder no longer maps to an adapter row; the click is then
        // ignored and the picker stays open.
        if (holder.bindingAdapterPosition != -1) {
            try {
                com.google.common.base.m_2.j0("ve_1_7_10_setting_language")
                val language = adapter.items[holder.bindingAdapterPosition].language
                val country = adapter.items[holder.bindingAdapterPosition].country
                val langText = adapter.items[holder.bindingAdapterPosition].langText
                AppPrefs.putString("in_app_language", langText)
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.create(Locale(language, country)))
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
            activity.finish()
        }
    }
}
