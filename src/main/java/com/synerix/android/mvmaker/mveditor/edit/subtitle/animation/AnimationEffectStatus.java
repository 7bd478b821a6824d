/*
 * Mutable state of one animation slot (in, out or loop/combo): whether an animation is picked, its
 * position in the slot's list, its id, its duration in milliseconds and a VIP flag. setAnimations
 * fills a slot from the caption's current animation, and the seek bar listeners update durationMs.
 * equals and hashCode cover all five fields, so both change as the slot is edited.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEffectStatus {
    /**
     * setAnimations sets this only when the matched position is above 0, because position 0 is the
     * "None" item.
     */
    public boolean selectStatus = false;
    /**
     * Index into the slot's list as setAnimations builds it, with "None" at 0 and a divider at 1;
     * it is read only while selectStatus is true.
     */
    public int selectPos = 0;
    /**
     * setAnimations overwrites this with the matched animation's name, or with an empty string
     * when nothing matches.
     */
    public String effectId = "None";
    /**
     * Milliseconds; the default of 1000 holds until setAnimations or a seek bar sets it.
     */
    public int durationMs = 1000;
    public boolean isVipResource = false;

    public AnimationEffectStatus() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AnimationEffectStatus)) {
            return false;
        } else {
            AnimationEffectStatus other = (AnimationEffectStatus) o;
            if (this.selectStatus != other.selectStatus) {
                return false;
            } else if (this.selectPos != other.selectPos) {
                return false;
            } else if (!Intrinsics.areEqual(this.effectId, other.effectId)) {
                return false;
            } else if (this.durationMs != other.durationMs) {
                return false;
            } else {
                return this.isVipResource == other.isVipResource;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVipResource) + com.mbridge.msdk.dycreator.baseview.a_2.c(this.durationMs,
                com.mbridge.msdk.dycreator.baseview.a_2.d(this.effectId,
                        com.mbridge.msdk.dycreator.baseview.a_2.c(this.selectPos, Boolean.hashCode(this.selectStatus) * 31, 31),
                        31),
                31);
    }

    @Override
    public final String toString() {
        return (com.mbridge.msdk.dycreator.baseview.a_2.p(new StringBuilder("AnimationEffectStatus(selectStatus=")
                .append(this.selectStatus).append(", selectPos=")
                .append(this.selectPos).append(", effectId=")
                .append(this.effectId).append(", durationMs=")
                .append(this.durationMs)
                .append(", isVipResource="), this.isVipResource, ")"));
    }

    /** Whether this slot's animation is picked (the caption editor's name for selectStatus). */
    public final boolean isSelected() {
        return this.selectStatus;
    }

    /** The picked animation's adapter position, or null when nothing is picked (nothing to scroll to). */
    public final Integer getPosition() {
        // For example, with selectStatus false and selectPos 3, the result is null and the stored
        // position is ignored.
        return this.selectStatus ? Integer.valueOf(this.selectPos) : null;
    }

    /** The picked animation's id, as the caption editor names it. */
    public final String getName() {
        return this.effectId;
    }
}
