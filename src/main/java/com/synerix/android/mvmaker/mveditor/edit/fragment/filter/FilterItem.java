/*
 * Immutable description of one filter entry: its display name, cover URL, category and vip flag,
 * all fixed at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {
    public final String name;
    public final String coverUrl;
    public final LocalVfxCategoryItem category;
    public final boolean vip;

    /**
     * Name, cover URL and category must be non-null; the Kotlin check throws on null before any
     * field is assigned.
     */
    public FilterItem(String name, String coverUrl, LocalVfxCategoryItem category, boolean vip) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        Intrinsics.checkNotNullParameter(category, "category");
        this.name = name;
        this.coverUrl = coverUrl;
        this.category = category;
        this.vip = vip;
    }

    /** The vip flag under the name the filter list reads it by. */
    public boolean isVip() {
        return vip;
    }
}
