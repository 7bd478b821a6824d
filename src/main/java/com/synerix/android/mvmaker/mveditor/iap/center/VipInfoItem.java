/*
 * Holds one info-banner page as an immutable value compared field by field: items with equal
 * title, tag and description are equal and hash alike. Null fields are allowed, because
 * Objects.equals and Objects.hash accept null.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import java.util.Objects;

/** One page of the VIP centre's info banner: a feature's title, its tag ("Upcoming", "Latest") and description. */
public final class VipInfoItem {
    public final String title;
    public final String tag;
    public final String description;

    public VipInfoItem(String title, String tag, String description) {
        this.title = title;
        this.tag = tag;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also makes equals(null) return false, and it rejects objects of any
        // other type.
        if (!(other instanceof VipInfoItem)) {
            return false;
        }
        VipInfoItem item = (VipInfoItem) other;
        return Objects.equals(title, item.title) && Objects.equals(tag, item.tag)
                && Objects.equals(description, item.description);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so the two stay consistent if a field is
        // added.
        return Objects.hash(title, tag, description);
    }

    @Override
    public String toString() {
        return "VipInfoItem(title=" + title + ", tag=" + tag + ", description=" + description + ")";
    }
}
