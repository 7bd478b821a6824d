/*
 * Pairs a FilterItem with its VfxArchive, a mutable checked flag and an observable label that data
 * binding can watch; the label is filled once, in the constructor, from the item's cover URL.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import com.synerix.android.vfx.vfx.archive.VfxArchive;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class FilterItemState {
    public final FilterItem item;
    public final VfxArchive archive;
    /**
     * Mutable; the list adapter hides the VIP badge for a checked item even when it would be
     * locked.
     */
    public boolean checked;
    public final androidx.databinding.ObservableField label;

    public FilterItemState(FilterItem item, VfxArchive archive) {
        this.item = item;
        this.archive = archive;
        this.label = new androidx.databinding.ObservableField();
        String coverUrl = item.coverUrl;
        // The label stays null for an empty cover URL; otherwise it receives the URL.
        if (coverUrl.length() > 0) {
            if (!kotlin.text.StringsKt.contains(coverUrl, ":", false) && !kotlin.text.StringsKt.endsWith(coverUrl, ".webp", false)) {
                String suffix = kotlin.text.StringsKt.substringAfterLast(coverUrl, ".", coverUrl);
                String upperCase = suffix.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                if (!Intrinsics.areEqual(suffix, upperCase)) {
                    kotlin.text.StringsKt.substringBeforeLast(coverUrl, ".", coverUrl);
                }
            }
            this.label.set(coverUrl);
        }
    }
}
