/*
 * Updates the font panel after a local font file has been imported.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import androidx.lifecycle.lifecycleScope
import app.template.FontCategory
import com.synerix.android.mvmaker.base.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches refreshImportedFonts on the main dispatcher in the fragment's lifecycle scope, so it
 * can finish after the rest of this function. It then sets the imported flag and, when
 * fontSelection exists, selects the "Imported" tab at position 0, inserting and selecting a new
 * one there if it is missing. Finally it loads the "Imported" fonts.
 */
fun importLocalFont(item: TextFontContainerView) {
    item.fragment.lifecycleScope.launch(Dispatchers.Main) {
        refreshImportedFonts(item)
    }
    AppPrefs.putBoolean("has_imported_local_font", true)
    item.fontSelection?.let {
        val localTabLayout =
            item.fontViewBinding.w.takeIf { it.childCount > 0 }
        val imported = localTabLayout?.getTabAt(0)
        // An existing tab is reused only when it sits at position 0 and its text is exactly
        // "Imported"; otherwise a second tab would be inserted at 0.
        if (localTabLayout != null && imported != null && imported.text == "Imported") {
            item.fontViewBinding.w.selectTab(imported, true)
        } else {
            FontCategory(1, 0)
            val importedTab = item.fontViewBinding.w.newTab()
            importedTab.setText("Imported")
            importedTab.view.setTooltipText("")
            item.fontViewBinding.w.addTab(importedTab, 0, true)
        }
        it.loadFontsForLanguage("Imported")
    }
}
