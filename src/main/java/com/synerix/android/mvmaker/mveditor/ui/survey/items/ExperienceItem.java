/*
 * One selectable option in the experience survey list. It holds a view type, a display title, a
 * short title and a mutable selected flag that starts false. equals, hashCode and toString all
 * cover the four fields, selection included.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import static com.mbridge.msdk.dycreator.baseview.a_2.d;

import java.util.Objects;

public final class ExperienceItem {
    public final int type;
    public final String title;
    public final String simpleTitle;

    /**
     * This flag is mutable and part of equals and hashCode, so toggling it changes the hash. Do
     * not toggle an item while it is a key in a hash-based set or map.
     */
    public boolean selected;

    /**
     * Each set bit in defaultsMask replaces one argument: bit 1 sets type to 0, bit 2 sets title
     * to an empty string, and bit 4 does the same for simpleTitle. Mask 6, for example, keeps the
     * given type and blanks both titles.
     */
    public ExperienceItem(int type, String title, String simpleTitle, int defaultsMask) {
        if ((defaultsMask & 1) != 0) type = 0;
        if ((defaultsMask & 2) != 0) title = "";
        if ((defaultsMask & 4) != 0) simpleTitle = "";
        this.type = type;
        this.title = title;
        this.simpleTitle = simpleTitle;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExperienceItem)) return false;
        ExperienceItem that = (ExperienceItem) other;
        if (this.type != that.type) return false;
        // Objects.equals treats two null titles as equal instead of throwing.
        if (!Objects.equals(this.title, that.title)) return false;
        if (!Objects.equals(this.simpleTitle, that.simpleTitle)) return false;
        return this.selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so items that differ only in
        // selection hash differently.
        return Boolean.hashCode(this.selected)
                + d(this.simpleTitle,
                d(this.title, Integer.hashCode(this.type) * 31, 31),
                31);
    }

    @Override
    public final String toString() {
        int type = this.type;
        String title = this.title;
        String simpleTitle = this.simpleTitle;
        boolean selected = this.selected;
        StringBuilder sb = new StringBuilder("Experience(type=");
        sb.append(type);
        sb.append(", title=");
        sb.append(title);
        sb.append(", simpleTitle=");
        sb.append(simpleTitle);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
