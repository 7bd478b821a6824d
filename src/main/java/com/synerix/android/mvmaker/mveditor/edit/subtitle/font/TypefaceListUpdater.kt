package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import androidx.lifecycle.lifecycleScope
import app.template.Font
import app.template.FontCategory
import com.synerix.android.mvmaker.base.AppPrefs
import kotlinx.coroutines.launch

/**
 * Observes the font categories and the fonts of the selected language (the two queries post to
 * one live data): categories become the panel's tabs; while the language is not "Imported", each
 * new font list is put into the panel's font adapter.
 */
class TypefaceListUpdater(
    private val fontSelection: FontViewModel,
    private val view: TextFontContainerView
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val categories = (value as? List<*>)?.filterIsInstance<FontCategory>().orEmpty()
        if (categories.isNotEmpty()) {
            // The categories (one a language) become the tabs, after "Imported" once a font was
            // imported; the first tab is selected, which loads its fonts.
            val tabs = view.fontViewBinding.w
            tabs.removeAllTabs()
            if (AppPrefs.getBoolean("has_imported_local_font", false)) tabs.addTab(tabs.newTab().setText("Imported"))
            categories.forEach { tabs.addTab(tabs.newTab().setText(it.language)) }
            return Unit
        }
        val fonts = (value as? List<*>)?.filterIsInstance<Font>() ?: return Unit
        if (fontSelection.language?.compareTo("Imported", ignoreCase = true) == 0) return Unit
        view.fragment.lifecycleScope.launch { FontAdapterRefresher(view, fonts).refresh() }
        return Unit
    }
}
