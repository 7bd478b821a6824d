/*
 * A VfxCategoryItem with an added mutable sort value, set by the constructor along with the name
 * and id and changed later through setSort.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean;

import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem;

public final class BackgroundCategoryItem extends VfxCategoryItem {

    /**
     * 类别的排序期望
     */
    private int sort;

    public BackgroundCategoryItem(String name, String id, int sort) {
        super(name, id);
        this.sort = sort;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }
}
