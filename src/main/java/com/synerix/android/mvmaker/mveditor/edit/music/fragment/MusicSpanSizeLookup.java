/*
 * Gives grid span sizes for two pages, picked by spanType: 0 for the music category grid, and any
 * other value for the features page. Each returns either 2 or 1.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem;
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapFeatureBean;
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapFeaturesFragment;

public final class MusicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int spanType;

    public final Fragment fragment;

    public MusicSpanSizeLookup(Fragment fragment, int spanType) {
        super();
        this.spanType = spanType;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (spanType) {
            case 0:
                return categorySpanSize((MusicCategoryFragment) fragment, position);
            default:
                return featureSpanSize((IapFeaturesFragment) fragment, position);
        }
    }

    /**
     * Only items whose viewType is 2 take span 1; every other view type takes span 2. The position
     * must be within the feature list.
     */
    private static int featureSpanSize(IapFeaturesFragment iapFeaturesFragment, int position) {
        return ((IapFeatureBean) iapFeaturesFragment.getFeatureList().get(position)).viewType != 2
                ? 2 : 1;
    }

    /**
     * Positions past the adapter's current list, or any position when there is no adapter, take
     * span 1. Within the list, only a category with sort order 108 takes span 1, and a null item,
     * a null sort order or any other order takes 2. For example, sort order 108 gives 1, sort
     * order 105 gives 2, and position 10 of a 10-item list gives 1.
     */
    private static int categorySpanSize(MusicCategoryFragment musicCategoryFragment, int position) {
        AmplifyItem amplifyItem;
        ListAdapter adapter = musicCategoryFragment.categoryAdapter;
        int itemCount = adapter != null ? adapter.getCurrentList() != null
                ? adapter.getCurrentList().size()
                : 0
                : 0;
        if (position < itemCount) {
            ListAdapter currentAdapter = musicCategoryFragment.categoryAdapter;
            if (currentAdapter != null && currentAdapter.getCurrentList() != null) {
                amplifyItem = (AmplifyItem) currentAdapter.getCurrentList().get(position);
            } else {
                amplifyItem = null;
            }
            Integer sortOrder = amplifyItem != null ? amplifyItem.getSortOrder() : null;
            if (sortOrder == null || sortOrder.intValue() != 108) {
                return 2;
            }
        }
        return 1;
    }
}
