/*
 * A transition category entry: a VfxCategoryItem with a mutable sort value. sortComparator orders
 * categories by that value, lowest first. Equal values compare as 0, so a stable sort such as
 * List.sort keeps their input order.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data;

import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionCategoryItem extends VfxCategoryItem {
    private int sort;

    /** Orders categories by their sort value, lowest first. */
    public static final java.util.Comparator<TransitionCategoryItem> sortComparator =
            java.util.Comparator.comparingInt(TransitionCategoryItem::getSort);

    public TransitionCategoryItem(String str, String id, int sort) {
        super(str, id);
        // The id reaches the superclass constructor before this null check runs.
        Intrinsics.checkNotNullParameter(id, "id");
        this.sort = sort;
    }

    public final int getSort() {
        return this.sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }
}
