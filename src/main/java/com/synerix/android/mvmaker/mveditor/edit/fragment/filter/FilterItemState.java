package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import com.synerix.android.vfx.vfx.archive.VfxArchive;
import com.google.common.collect.f0_2;

import java.util.Locale;

public final class FilterItemState {
    public final FilterItem item;
    public final VfxArchive archive;
    public boolean checked;
    public final androidx.databinding.ObservableField label;

    public FilterItemState(FilterItem item, VfxArchive archive) {
        this.item = item;
        this.archive = archive;
        this.label = new androidx.databinding.ObservableField();
        String coverUrl = item.coverUrl;
        // An empty cover URL leaves label unset; the adapter later loads whatever label holds.
        if (coverUrl.length() > 0) {
            if (!kotlin.text.p_2.s1(coverUrl, ":", false) && !kotlin.text.p_2.x1(coverUrl, ".webp", false)) {
                String suffix = kotlin.text.p_2.f2(coverUrl, ".", coverUrl);
                String upperCase = suffix.toUpperCase(Locale.ROOT);
                f0_2.l(upperCase, "toUpperCase(...)");
                if (!f0_2.f(suffix, upperCase)) {
                    kotlin.text.p_2.j2(coverUrl, coverUrl);
                }
            }
            // Whenever the URL is non-empty, label receives coverUrl exactly as given.
            this.label.set(coverUrl);
        }
    }
}
