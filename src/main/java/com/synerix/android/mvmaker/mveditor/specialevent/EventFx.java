/*
 * Value object for one effect preview: a relative preview path, a display name, and a type that
 * the constructor always sets to motion. equals, hashCode and toString all use these three fields.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import strings.StringFormatter;

public final class EventFx {
    public final String fxType;
    public final String name;
    public final String previewUrl;

    /**
     * Only two values are taken; callers cannot set fxType.
     */
    public EventFx(String previewUrl, String name) {
        this.previewUrl = previewUrl;
        this.name = name;
        this.fxType = "motion";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventFx)) {
            return false;
        }
        EventFx eventFx = (EventFx) obj;
        // Intrinsics.areEqual treats two null fields as equal instead of throwing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previewUrl, eventFx.previewUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, eventFx.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.fxType, eventFx.fxType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fxType.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(this.name, this.previewUrl.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.concatString(new StringBuilder("EventFx(previewUrl=").append(this.previewUrl).append(", name=").append(this.name).append(", fxType="), this.fxType, ")");
    }
}
