package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import app.template.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFontListLoader(private val viewModel: FontViewModel) {
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {
            LocalFontMetaLoader().load()
        }
        // On a null or empty result, importedFonts keeps its old contents, but fontsLiveData is
        // still given an empty list.
        if (!list.isNullOrEmpty()) {
            viewModel.importedFonts.clear()
            val importedFonts = viewModel.importedFonts
            importedFonts.addAll(list)
            viewModel.fontsLiveData.l(viewModel.importedFonts)
        } else {
            val importedFontList = ArrayList<Font>()
            viewModel.fontsLiveData.l(importedFontList)
        }
    }
}
