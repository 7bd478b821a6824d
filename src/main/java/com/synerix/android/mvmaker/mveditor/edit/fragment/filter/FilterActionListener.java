package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.FilterInfo;

public interface FilterActionListener {
    void onStart();

    void onFinish();

    void setLoading(boolean show, boolean cancelable);

    void onSelectFilter(FilterParams filterParams);

    void onFilterAdded(FilterInfo filterInfo);

    void onFilterRemoved(FilterInfo filterInfo);

    /**
     * One update carries the filter data together with two separate parameter sets.
     */
    void onFilterUpdated(FilterData filterData, FilterParams params, FilterParams otherParams);

    void onReset();

    /**
     * One filter's values (its intensity) changed in place, e.g. while the compare button is held.
     * A listener that holds the clip (FilterActionHandler) applies it to the project; others only
     * hear of it.
     */
    default void onFilterChanged(FilterInfo filterInfo) {
    }

    /** An existing adjust filter's intensity changed: the same as onFilterChanged. */
    default void onFilterUpdated(FilterInfo filterInfo) {
        onFilterChanged(filterInfo);
    }
}
