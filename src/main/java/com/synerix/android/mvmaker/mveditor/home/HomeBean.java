/*
 * Describes one row of the home list: a view type, a title, an optional template list and a
 * project list that is filled in later. The four-argument constructor applies defaults from bit
 * flags. equals, hashCode and toString cover all four fields, so two rows are equal only when
 * type, title, templates and projects all match.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;

import java.util.List;

public final class HomeBean {
    public final int type;
    public final String titleText;
    public final List<HomeTemplateBean> templates;
    /**
     * This field is mutable, and both constructors set it to null. Because equals and hashCode
     * include it, assigning it changes both results for the same object.
     */
    public List videoItemList;

    /** The row's type, as the list adapter names it. */
    public final int getViewType() {
        return type;
    }

    /** The row's title text. */
    public final String getTitle() {
        return titleText;
    }

    /** The saved projects a projects row shows (null until they are loaded). */
    @SuppressWarnings("unchecked")
    public final List<com.synerix.android.mvmaker.mveditor.bean.VideoItem> getProjectList() {
        // The raw list is returned as is through an unchecked cast, so an element of another type
        // fails only when it is read as a VideoItem.
        return (List<com.synerix.android.mvmaker.mveditor.bean.VideoItem>) videoItemList;
    }

    /** A row of the given type with no title and no templates. */
    public HomeBean(final int type) {
        // Mask 6 is 0x2 | 0x4, so this row always gets title "" and templates null.
        this(type, "", null, 6);
    }

    // Bits set in defaultsMask replace titleText (0x2) and templates (0x4) with their defaults.
    public HomeBean(final int type, String titleText, List templates, final int defaultsMask) {
        // Example: mask 2 keeps the given templates but blanks the title, and mask 0 keeps both
        // arguments.
        if ((defaultsMask & 0x2) != 0x0) {
            titleText = "";
        }
        final String s = titleText;
        if ((defaultsMask & 0x4) != 0x0) {
            templates = null;
        }
        this.type = type;
        this.titleText = s;
        this.templates = templates;
        this.videoItemList = null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeBean)) {
            return false;
        }
        final HomeBean homeBean = (HomeBean) o;
        return type == homeBean.type && Intrinsics.areEqual(titleText, homeBean.titleText) && Intrinsics.areEqual(templates, homeBean.templates) && Intrinsics.areEqual(videoItemList, homeBean.videoItemList);
    }

    @Override
    public final int hashCode() {
        final int integer = Integer.hashCode(type);
        // Type and title are folded together by a_2.d. The templates hash is then added and the
        // sum multiplied by 31, and the videoItemList hash is added last. A null list counts as 0.
        int n = a_2.d(titleText, integer * 31, 31);
        final List templates = this.templates;
        int hashCode;
        if (templates == null) {
            hashCode = 0;
        } else {
            hashCode = templates.hashCode();
        }
        n = (n + hashCode) * 31;
        final List videoItemList = this.videoItemList;
        int hashCode2;
        if (videoItemList == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = videoItemList.hashCode();
        }
        return n + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("HomeBean(type=");
        sb.append(type);
        sb.append(", titleText=");
        sb.append(titleText);
        sb.append(", templates=");
        sb.append(templates);
        sb.append(", videoItemList=");
        sb.append(videoItemList);
        sb.append(")");
        return sb.toString();
    }
}
