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
}
