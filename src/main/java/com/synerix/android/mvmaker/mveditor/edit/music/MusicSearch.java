/*
 * A music state for search, tagged with the entrance it was opened from. It is equal to another
 * search exactly when the entrance tags are equal.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class MusicSearch extends MusicState {
    public final String entrance;

    public MusicSearch(String entranceTag) {
        entrance = entranceTag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MusicSearch)) {
            return false;
        }

        // The comparison uses the null-tolerant areEqual, so two searches with null entrances
        // count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(entrance, ((MusicSearch)other).entrance)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash comes from the entrance alone, which matches the field used by equals.
        return entrance.hashCode();
    }

    @Override
    public String toString() {
        return "Search(entrance=" + entrance + ')';
    }
}
