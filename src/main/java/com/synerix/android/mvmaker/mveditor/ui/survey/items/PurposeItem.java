/*
 * One selectable option in the purpose survey. It holds a view type, a drawable resource id, a
 * title, a short title, a description and a mutable selected flag that starts false. defaultsMask
 * picks which constructor arguments are replaced by defaults. equals, hashCode and toString each
 * cover every field, selection included.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import static com.mbridge.msdk.dycreator.baseview.a_2.c;
import static com.mbridge.msdk.dycreator.baseview.a_2.d;

import java.util.Objects;

public final class PurposeItem {
    public final int type;
    public final int drawableResId;
    public final String title;
    public final String simpleTitle;
    public final String description;

    /**
     * This is the only mutable field and it takes part in equals and hashCode, so flipping it
     * changes the hash. Keep items out of hash-keyed collections while toggling them.
     */
    public boolean selected;

    /**
     * Bits 1, 2, 4, 8 and 16 of defaultsMask reset, in order, type and drawableResId to 0 and
     * title, simpleTitle and description to an empty string. Mask 17 (1 + 16), for example, clears
     * type and description and keeps the rest.
     */
    public PurposeItem(int type, int drawableResId, String title, String simpleTitle, String description, int defaultsMask) {
        if ((defaultsMask & 1) != 0) type = 0;
        if ((defaultsMask & 2) != 0) drawableResId = 0;
        if ((defaultsMask & 4) != 0) title = "";
        if ((defaultsMask & 8) != 0) simpleTitle = "";
        if ((defaultsMask & 16) != 0) description = "";
        this.type = type;
        this.drawableResId = drawableResId;
        this.title = title;
        this.simpleTitle = simpleTitle;
        this.description = description;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurposeItem)) return false;
        PurposeItem that = (PurposeItem) other;
        if (this.type != that.type) return false;
        // The int fields are compared directly. The strings go through Objects.equals, so null
        // matches null without throwing.
        if (this.drawableResId != that.drawableResId) return false;
        if (!Objects.equals(this.title, that.title)) return false;
        if (!Objects.equals(this.simpleTitle, that.simpleTitle)) return false;
        if (!Objects.equals(this.description, that.description)) return false;
        return this.selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, and selection is added last as 1231 for true or
        // 1237 for false.
        return Boolean.hashCode(this.selected) + d(this.description, d(this.simpleTitle,
                d(this.title,
                        c(this.drawableResId, Integer.hashCode(this.type) * 31, 31),
                        31),
                31),
                31);
    }

    @Override
    public final String toString() {
        int type = this.type;
        int drawableResId = this.drawableResId;
        String title = this.title;
        String simpleTitle = this.simpleTitle;
        String description = this.description;
        boolean selected = this.selected;
        StringBuilder sb = new StringBuilder("Purpose(type=");
        sb.append(type);
        sb.append(", drawableResId=");
        sb.append(drawableResId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", simpleTitle=");
        sb.append(simpleTitle);
        sb.append(", description=");
        sb.append(description);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
