/*
 * Ties a HouseFamilyActivity and its list binding to a lazily built list of HouseAdBean entries,
 * which FamilyAppListProvider makes from this loader.
 */
package com.synerix.android.mvmaker.mveditor.house;

import app.databinding.ImageRecyclerBinding3;

import og.o_2;

public final class HouseAdLoader {
    public final HouseFamilyActivity activity;

    public final ImageRecyclerBinding3 binding;

    /**
     * Holds the provider wrapped by oj.b_2.T1; getAdItems reads it through getValue.
     */
    public final o_2 adItems$delegate = oj.b_2.T1(new FamilyAppListProvider(this));

    public HouseAdLoader(HouseFamilyActivity activity, ImageRecyclerBinding3 binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** The family apps the list shows (made once, on first use). */
    @SuppressWarnings("unchecked")
    public final java.util.List<HouseAdBean> getAdItems() {
        return (java.util.List<HouseAdBean>) adItems$delegate.getValue();
    }
}
