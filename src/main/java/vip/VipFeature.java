package vip;

import source.TextResource;

/**
 * A locked caption animation picked in the caption editor: the slot ("in", "loop" or "out") and
 * its resource id. As a TextResource it is turned into the "text_animation" RewardParam.
 */
public final class VipFeature extends TextResource {
    public final String slot;

    public VipFeature(String slot, String resourceId) {
        super(resourceId);
        this.slot = slot;
    }
}
