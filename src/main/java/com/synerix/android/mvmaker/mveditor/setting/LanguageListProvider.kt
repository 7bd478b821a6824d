/*
 * Builds a fresh list of the 20 selectable app languages each time it is invoked, with each
 * entry's label written in that language itself.
 */
package com.synerix.android.mvmaker.mveditor.setting

internal object LanguageListProvider : () -> ArrayList<LanguageBean> {
    override fun invoke(): ArrayList<LanguageBean> {
        val items = ArrayList<LanguageBean>()
        items.add(LanguageBean(1, "العربية", "ar"))
        items.add(LanguageBean(1, "English", "en"))
        items.add(LanguageBean(1, "Français", "fr"))
        items.add(LanguageBean(1, "Deutsch", "de"))
        items.add(LanguageBean(1, "हिन्दी", "hi"))
        items.add(LanguageBean(1, "Bahasa Indonesia", "in"))
        items.add(LanguageBean(1, "Italiano", "it"))
        items.add(LanguageBean(1, "한국어", "ko"))
        items.add(LanguageBean(1, "Bahasa Melayu", "ms"))
        items.add(LanguageBean(1, "فارسی", "fa"))
        items.add(LanguageBean(1, "Polski", "pl"))
        // Entries that need a regional variant also pass a country code, here Brazil; most entries
        // pass only a language code.
        items.add(LanguageBean(1, "Português (Brasil)", "pt", "BR"))
        items.add(LanguageBean(1, "Русский", "ru"))
        items.add(LanguageBean(1, "Español", "es"))
        items.add(LanguageBean(1, "ไทย", "th"))
        items.add(LanguageBean(1, "Türkçe", "tr"))
        items.add(LanguageBean(1, "Tiếng Việt", "vi"))
        items.add(LanguageBean(1, "中文（简体）", "zh", "CN"))
        // Traditional Chinese is the only entry that passes two region codes, TW and HK.
        items.add(LanguageBean(1, "中文（繁體）", "zh", "TW","HK"))
        items.add(LanguageBean(1, "日本語", "ja"))
        return items
    }
}
