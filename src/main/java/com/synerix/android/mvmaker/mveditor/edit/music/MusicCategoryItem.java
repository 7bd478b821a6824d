/*
 * A music state that wraps one category. Equality and hash depend only on that category.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem;

public final class MusicCategoryItem extends MusicState {
    public final AmplifyItem category;

    public MusicCategoryItem(AmplifyItem amplifyItem) {

        // A null category is rejected at construction, so hashCode can always call
        // category.hashCode().
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amplifyItem, "category");
        this.category = amplifyItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MusicCategoryItem)) {
            return false;
        }

        // Two items are equal exactly when their categories are equal, which keeps equals
        // consistent with hashCode below.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(category, ((MusicCategoryItem)other).category)) {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return category.hashCode();
    }

    @Override
    public String toString() {
        return "MusicCategory(category=" + category + ')';
    }
}
