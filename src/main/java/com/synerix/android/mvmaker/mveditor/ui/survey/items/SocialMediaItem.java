/*
 * One selectable option in the social-media survey. It holds a view type, an icon drawable
 * resource id, a title and a mutable selected flag that starts false. equals, hashCode and
 * toString cover all four fields, selection included.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items;

import static com.mbridge.msdk.dycreator.baseview.a_2.c;
import static com.mbridge.msdk.dycreator.baseview.a_2.d;

import java.util.Objects;

public final class SocialMediaItem {
    public final int type;
    public final int drawableResId;
    public final String title;

    /**
     * This flag is mutable and included in equals and hashCode, so toggling it changes the item's
     * hash.
     */
    public boolean selected;

    /**
     * defaultsMask bit 1 resets type to 0, bit 2 resets drawableResId to 0, and bit 4 resets title
     * to an empty string. Mask 3, for example, zeroes type and drawableResId but keeps the given
     * title.
     */
    public SocialMediaItem(int type, int drawableResId, String title, int defaultsMask) {
        if ((defaultsMask & 1) != 0) type = 0;
        if ((defaultsMask & 2) != 0) drawableResId = 0;
        if ((defaultsMask & 4) != 0) title = "";
        this.type = type;
        this.drawableResId = drawableResId;
        this.title = title;
        selected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SocialMediaItem)) return false;
        SocialMediaItem that = (SocialMediaItem) other;
        if (this.type != that.type) return false;
        if (this.drawableResId != that.drawableResId) return false;
        // Objects.equals lets two null titles match without a NullPointerException.
        if (!Objects.equals(this.title, that.title)) return false;
        return this.selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // Selection contributes last, as 1231 for true or 1237 for false, after type, drawable id
        // and title.
        return Boolean.hashCode(this.selected)
                + d(this.title,
                c(this.drawableResId,
                        Integer.hashCode(this.type) * 31,
                        31),
                31);
    }

    @Override
    public final String toString() {
        int type = this.type;
        int drawableResId = this.drawableResId;
        String title = this.title;
        boolean selected = this.selected;
        StringBuilder sb = new StringBuilder("SocialMedia(type=");
        sb.append(type);
        sb.append(", drawableResId=");
        sb.append(drawableResId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }
}
