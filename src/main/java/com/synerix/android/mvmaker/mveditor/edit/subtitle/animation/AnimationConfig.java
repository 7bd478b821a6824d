/*
 * Mutable state of the caption animation choice: one AnimationEffectStatus slot each for the in,
 * out and loop-or-combo animation, plus the loop seek bar's upper limit and the caption duration,
 * both in milliseconds. SubtitleAnimationViewModel holds one instance in its config holder. The
 * seek bar listeners and setAnimations change the slots in place, so equals and hashCode change
 * with them. The three getters return the same slot objects the fields hold.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import kotlin.jvm.internal.Intrinsics;

import helper.StringFormatter;

public final class AnimationConfig {
    public final AnimationEffectStatus inEffect;
    public final AnimationEffectStatus outEffect;
    public final AnimationEffectStatus loopOrComboEffect;
    /**
     * Upper limit for adjustProgress on the loop seek bar; it starts at 1000, and initConfig sets
     * it to the clip duration, capped at 5000 when maxLimit is set.
     */
    public int loopMaxDurationMs;
    /**
     * Stays 0 until initConfig copies the clip duration into it.
     */
    public int captionDurationMs;

    public AnimationConfig() {
        // Each slot starts as a default status: nothing picked, effect "None" and 1000 ms.
        AnimationEffectStatus inEffect = new AnimationEffectStatus();
        AnimationEffectStatus outEffect = new AnimationEffectStatus();
        AnimationEffectStatus loopOrComboEffect = new AnimationEffectStatus();
        this.inEffect = inEffect;
        this.outEffect = outEffect;
        this.loopOrComboEffect = loopOrComboEffect;
        this.loopMaxDurationMs = 1000;
        this.captionDurationMs = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AnimationConfig)) {
            return false;
        } else {
            AnimationConfig other = (AnimationConfig) o;
            // Slots are compared by value through AnimationEffectStatus.equals, so two configs
            // with equal but separate slot objects are equal.
            if (!Intrinsics.areEqual(this.inEffect, other.inEffect)) {
                return false;
            } else if (!Intrinsics.areEqual(this.outEffect, other.outEffect)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loopOrComboEffect, other.loopOrComboEffect)) {
                return false;
            } else if (this.loopMaxDurationMs != other.loopMaxDurationMs) {
                return false;
            } else {
                return this.captionDurationMs == other.captionDurationMs;
            }
        }
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.captionDurationMs) + com.mbridge.msdk.dycreator.baseview.a_2.c(this.loopMaxDurationMs, (this.loopOrComboEffect.hashCode() + (this.outEffect.hashCode() + this.inEffect.hashCode() * 31) * 31) * 31, 31));
    }

    @Override
    public final String toString() {
        return (StringFormatter.appendIntAndSuffix(new StringBuilder("AnimationSelectParam(inEffect=").append(this.inEffect).append(", outEffect=").append(this.outEffect).append(", loopOrComboEffect=").append(this.loopOrComboEffect).append(", loopMaxDurationMs=").append(this.loopMaxDurationMs).append(", captionDurationMs="), this.captionDurationMs, ")"));
    }

    /** The slots under the names the caption editor reads them by. */
    public final AnimationEffectStatus getInAnimation() {
        return this.inEffect;
    }

    public final AnimationEffectStatus getOutAnimation() {
        return this.outEffect;
    }

    public final AnimationEffectStatus getLoopAnimation() {
        return this.loopOrComboEffect;
    }
}
