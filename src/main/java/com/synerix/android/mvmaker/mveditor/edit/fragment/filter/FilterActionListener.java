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
}
