/*
 * Keeps the filter panel's item list, keyed groups of FilterItemState, the selected filters and a
 * filter directory path in a ViewModel, so they outlive configuration changes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class FilterViewModel extends ViewModel {
    public final ArrayList items = new ArrayList();
    public final HashMap<String, ArrayList<FilterItemState>> itemMap = new HashMap<>();
    public final androidx.lifecycle.p0_2 filtersLiveData = new androidx.lifecycle.p0_2();
    public final String filterDir;
    public final LinkedHashSet selectedFilters;

    public FilterViewModel() {
        // Derived once from the files directory's absolute path and "/filter".
        String filterDir = com.mbridge.msdk.dycreator.baseview.a_2.j(coil.request.p_2.c().getFilesDir().getAbsolutePath(), "/filter");
        this.filterDir = filterDir;
        this.selectedFilters = new LinkedHashSet();
    }
}
