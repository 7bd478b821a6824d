/*
 * Data-binding mapper for this module. It names the base-adapters mapper as its single dependency,
 * and both getDataBinder overloads return null for every layout id. Before returning, they check
 * the view tag only for ids registered in layoutIds. getLayoutId resolves layout names through
 * BindingIdMap.bindingIds.
 */
package com.synerix.android.lib.log;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper for this module. While layoutIds is empty, getDataBinder creates no binding
 * and only returns null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so unregistered ids skip the tag check.
        // For example, with layoutIds empty, get(5) is 0.
        if (layoutIds.get(layoutId) > 0) {
            boolean z2 = false;
            if (view.getTag() != null) z2 = true;
            if (!z2) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which would otherwise throw.
        if (views.length == 0) {
            return null;
        }

        if (layoutIds.get(layoutId) > 0) {
            boolean z = false;
            if (views[0].getTag() != null) {
                z = true;
            }
            if (!z) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name gives 0, the same result as a name missing from bindingIds.
        if (str == null) {
            return 0;
        }
        num = (Integer) BindingIdMap.bindingIds.get(str);
        return num != null ? num.intValue() : 0;
    }
}
