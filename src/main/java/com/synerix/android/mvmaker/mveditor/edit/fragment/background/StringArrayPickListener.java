/*
 * Names each tab as it is bound: the picked position indexes the stored string array, and the
 * result becomes the item's name. All four type values do the same thing and differ only in which
 * dialog class's static field they read first.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedBottomDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import tabs.FontTabItem;
import tabs.OnItemPickListener;

public final class StringArrayPickListener implements OnItemPickListener {

    public final int type;
    public final String[] array;

    /**
     * The array must hold one entry per tab, because a position past its end makes onItemPicked
     * throw ArrayIndexOutOfBoundsException.
     */
    public StringArrayPickListener(int i, String[] strArr) {
        this.type = i;
        this.array = strArr;
    }

    @Override
    public final void onItemPicked(FontTabItem fontTabItem, int i) {
        int i2 = this.type;
        String[] array = this.array;
        // Example: with an array of three names and i = 1, the tab shows the second name under
        // every type.
        switch (i2) {
            case 0:
                int i3 = MergedBottomDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(array, "$array");
                fontTabItem.setName(array[i]);
                return;
            case 1:
                int i4 = CoverBottomDialog.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(array, "$array");
                fontTabItem.setName(array[i]);
                return;
            case 2:
                int i5 = FilterAdjustFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(array, "$array");
                fontTabItem.setName(array[i]);
                return;
            default:
                int i6 = SpeedBottomDialogFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(array, "$array");
                fontTabItem.setName(array[i]);
                return;
        }
    }
}
