package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import androidx.lifecycle.lifecycleScope
import app.template.Font
import kotlinx.coroutines.launch

/**
 * Observes the fonts of the selected language (the online query's result): while that language
 * is not "Imported", each new list is put into the panel's font adapter.
 */
class TypefaceListUpdater(
    private val fontSelection: FontViewModel,
    private val view: TextFontContainerView
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val fonts = (value as? List<*>)?.filterIsInstance<Font>() ?: return Unit
        if (fontSelection.language?.compareTo("Imported", ignoreCase = true) == 0) return Unit
        view.fragment.lifecycleScope.launch { FontAdapterRefresher(view, fonts).refresh() }
        return Unit
    }
}
