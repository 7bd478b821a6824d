/*
 * Value object for one row of the event creation list: its view type, a banner drawable and that
 * banner's width-to-height ratio, plus two margins. equals, hashCode and toString all cover the
 * same five fields.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import strings.StringFormatter;

public final class EventCreationBean {
    public final int bannerResId;
    public final float bannerW2HRatio;
    public final int horizontalMargin;
    public final int topMargin;
    public final int viewType;

    /**
     * i11 is a bit mask of defaulted arguments. Bit 2 sets bannerResId to 0 and bit 4 sets the
     * ratio to 0, whatever was passed; for example, a mask of 6 keeps only viewType. Both margins
     * are always 0 here.
     */
    public EventCreationBean(int i9, int i10, float f10, int i11) {
        i10 = (i11 & 2) != 0 ? 0 : i10;
        f10 = (i11 & 4) != 0 ? 0.0f : f10;
        this.viewType = i9;
        this.bannerResId = i10;
        this.bannerW2HRatio = f10;
        this.horizontalMargin = 0;
        this.topMargin = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventCreationBean)) {
            return false;
        }
        EventCreationBean eventCreationBean = (EventCreationBean) obj;
        // Float.compare makes NaN ratios equal to each other and keeps 0.0 distinct from −0.0,
        // matching Float's own equality.
        if (this.viewType != eventCreationBean.viewType || this.bannerResId != eventCreationBean.bannerResId || Float.compare(this.bannerW2HRatio, eventCreationBean.bannerW2HRatio) != 0 || this.horizontalMargin != eventCreationBean.horizontalMargin || this.topMargin != eventCreationBean.topMargin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Draws on the same five fields that equals compares.
        return Integer.hashCode(this.topMargin) + com.mbridge.msdk.dycreator.baseview.a_2.c(this.horizontalMargin, com.mbridge.msdk.dycreator.baseview.a_2.b(this.bannerW2HRatio, com.mbridge.msdk.dycreator.baseview.a_2.c(this.bannerResId, Integer.hashCode(this.viewType) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concatInt(new StringBuilder("EventCreationBean(viewType=").append(this.viewType).append(", bannerResId=").append(this.bannerResId).append(", bannerW2HRatio=").append(this.bannerW2HRatio).append(", horizontalMargin=").append(this.horizontalMargin).append(", topMargin="), this.topMargin, ")");
    }
}
