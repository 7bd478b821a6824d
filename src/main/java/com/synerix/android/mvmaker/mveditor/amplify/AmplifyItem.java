package com.synerix.android.mvmaker.mveditor.amplify;

import android.content.Context;

/**
 * Category entry; getUrl returns "" when absent, but some other getters may return null.
 */
public interface AmplifyItem {
    String getCategoryKey();

    String getCategoryUrl();

    String getDisplayName(Context context);

    String getId();

    String getName();

    int getSortOrder();

    String getType();

    String getUrl();

    boolean isCached();

    void recordUsage();

    // The category as the music list's arguments carry it (EventCollector branch 19).

    /** The raw display name (the category key), before any localisation. */
    default String getDisplayName() {
        return getCategoryKey();
    }

    /** The category's cover image. */
    default String getCoverUrl() {
        return getUrl();
    }

    /** The category's second cover (its default sub-cover). */
    default String getSubCoverUrl() {
        return getCategoryUrl();
    }
}
