package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.graphics.Typeface
import android.text.TextUtils
import app.template.Font
import com.vidma.editor.R

class FontListBuilder(
    private val view: TextFontContainerView,
    private val dataList: List<Font>
) {
    fun build(): List<Font>? {
        // No selection yields null. An empty dataList yields an empty list, without even the
        // Default entry.
        val fontSelection = view.fontSelection ?: return null
        val context = view.getContext()
        val list = dataList.toMutableList()
        if (list.isEmpty()) {
            return ArrayList()
        }
        val newDataList = ArrayList<Font>()
        newDataList.addAll(list)
        when (fontSelection.language) {
            "Imported" -> {
                newDataList.add(
                    Font(
                        "local_entrance_id",
                        null,
                        "Imported",
                        context.getString(R.string.vidma_add_from_local),
                        430
                    )
                )
            }
            else -> Unit
        }
        // This is inserted after the Imported entry is appended, so Default always comes first.
        newDataList.add(0, Font("default_id", null, "Default", "SYSTEM", 430))
        val cache = fontSelection.typefaceCache
        // The cache is cleared on every build, so a put that finds a value means two entries in
        // this list share one path.
        // Builds that overlap (two loads of one list) take turns, so neither sees the other's fonts.
        val errorFonts = LinkedHashSet<Font>()
        synchronized(cache) {
        cache.clear()
        // Local fonts whose file cannot be loaded, or whose path is already cached, are left out.
        for (font in newDataList) {
            // Entries with a cover are never loaded here. Only coverless entries with a
            // downloadUrl are read as font files.
            if (!TextUtils.isEmpty(font.coverUrl)) continue
            val url = font.downloadUrl
            if (TextUtils.isEmpty(url)) continue
            runCatching {
                val typeface = Typeface.createFromFile(url)
                if (cache.put(url.orEmpty(), typeface) != null) {
                    errorFonts.add(font)
                }
            }.onFailure {
                errorFonts.add(font)
            }
        }
        }
        return if (errorFonts.isNotEmpty()) {
            val toReloadFontList = errorFonts.toList()
            if (toReloadFontList.isEmpty()) {
                newDataList.toList()
            } else {
                val fontList = ArrayList<Font>()
                for (item in newDataList) {
                    // Filtering uses equality, so any entry equal to a failed one is dropped as
                    // well.
                    if (!toReloadFontList.contains(item)) {
                        fontList.add(item)
                    }
                }
                fontList
            }
        } else {
            newDataList
        }
    }
}
