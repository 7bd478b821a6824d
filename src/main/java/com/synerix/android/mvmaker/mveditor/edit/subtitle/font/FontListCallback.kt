package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import androidx.lifecycle.lifecycleScope
import app.template.Font
import kotlinx.coroutines.launch

/**
 * Observes the imported (local) fonts: while the panel shows the "Imported" language, each new
 * list is put into the panel's font adapter.
 */
class FontListCallback(private val view: TextFontContainerView) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val fonts = (value as? List<*>)?.filterIsInstance<Font>() ?: return Unit
        if (view.fontSelection?.language?.compareTo("Imported", ignoreCase = true) != 0) return Unit
        view.fragment.lifecycleScope.launch { FontAdapterRefresher(view, fonts).refresh() }
        return Unit
    }
}
