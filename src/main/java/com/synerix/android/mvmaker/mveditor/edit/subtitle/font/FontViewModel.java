/*
 * Keeps the font panel's state: the selected language, loaded typefaces and a cache of imported
 * fonts. loadFontsForLanguage records the language and starts a loader for it. getFontsLiveData
 * picks its holder from that same language field. Both holders are created lazily on first use.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import async.ErrorReporter;
import core.Lazy;
import helpers.ClipEffectHelper;
import kotlinx.coroutines.Dispatchers;

public final class FontViewModel extends ViewModel {

    public String language;

    public String lastLanguage;

    public String currentFontPath;

    /**
     * Typefaces keyed by font download URL, the key FontListAdapter uses to look them up.
     */
    public final LinkedHashMap typefaces = new LinkedHashMap();

    /**
     * Imported fonts kept after loading. A non-empty list is handed to the imported holder again
     * without reloading.
     */
    public final ArrayList importedFonts = new ArrayList();

    public final Lazy importedFontsLazy = ClipEffectHelper.createLazy(DownloadActionSupplier.TOAST_STATE);
    public final Lazy languageFontsLazy = ClipEffectHelper.createLazy(DownloadActionSupplier.LIFECYCLE_STATE);

    public FontViewModel() {
        this.language = "";
        this.lastLanguage = "";
        this.currentFontPath = "";
    }

    /** The loaded typefaces by font path (typefaces), as the font list builder reads them. */
    public final LinkedHashMap getTypefaceCache() {
        return this.typefaces;
    }

    public final p0_2 getImportedFonts() {
        return (p0_2) this.importedFontsLazy.getValue();
    }

    public final void loadFontsForLanguage(String str) {
        Intrinsics.checkNotNullParameter(str, "language");
        // The language is stored before any loader starts, so getFontsLiveData already returns the
        // matching holder.
        this.language = str;
        // "Imported" matches case-insensitively, so "imported" counts too. Any other language is
        // fetched by OnlineFontQuery on the IO dispatcher.
        if (str.compareToIgnoreCase("Imported") == 0) {
            ArrayList arrayList = this.importedFonts;
            if (arrayList.isEmpty()) {
                ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new LocalFontListLoader(this, null), 3);
                return;
            } else {
                getImportedFonts().l(arrayList);
                return;
            }
        }
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), Dispatchers.getIO(), new OnlineFontQuery(str, this, null), 2);
    }

    /**
     * Where the font loaders post a loaded list: the imported fonts while the "Imported" language
     * is selected, else the selected language's fonts.
     */
    public final p0_2 getFontsLiveData() {
        String current = this.language;
        if (current != null && current.compareToIgnoreCase("Imported") == 0) {
            return getImportedFonts();
        }
        return (p0_2) this.languageFontsLazy.getValue();
    }
}
