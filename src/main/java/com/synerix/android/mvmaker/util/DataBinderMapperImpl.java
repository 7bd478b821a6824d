/*
 * Routes data-binding lookups for this module. Both getDataBinder overloads check the id against
 * emptyLayoutIds, and getLayoutId reads names from LayoutIdLookup.layoutIds. collectDependencies
 * hands back a single mapper from the base adapters library.
 */
package com.synerix.android.mvmaker.util;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import t6.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so an id never put here makes both
     * getDataBinder overloads return null.
     */
    public static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        if (emptyLayoutIds.get(i) <= 0) {
            return null;
        }
        // This is reached only for an id stored here with a positive value: a tagged view gives
        // null, and an untagged one throws.
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        // A null name and a name missing from the map both give 0.
        Integer num = (Integer) LayoutIdLookup.layoutIds.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] viewArr, int i) {
        // The length check runs first, so an empty array returns null before viewArr[0] is read.
        if (viewArr.length == 0 || emptyLayoutIds.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
