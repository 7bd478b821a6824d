/*
 * A mutable value object for one bottom menu button, holding its look, its action, and flags for
 * visibility, clickability, premium state, selection and keyframe support. The constructor takes a
 * bitmask that swaps chosen arguments for defaults. equals, hashCode and toString all cover the
 * same twelve fields in one fixed order, so a new field must be added to all three.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu;

import android.graphics.drawable.Drawable;

import coil.fetch.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class EditBottomBtnBean {

    public final int viewType;
    public final Drawable drawable;
    /**
     * btnText and the non-final flags can change after construction, and equals and hashCode read
     * them, so a bean's hash changes with them while it sits in a hash-based collection.
     */
    public String btnText;
    public final EditMenuItem btnAction;
    public boolean isEnableClick;
    public boolean isVisible;
    public boolean isNewTip;
    public final boolean isPremiumFeature;
    public boolean isSelected;
    public final String rewardProFeatureKey;
    public boolean isSupportKeyframe;
    public boolean isEditKeyframe;

    // Each set bit of defaultsMask replaces the matching argument by its default value.
    public EditBottomBtnBean(int viewType, Drawable drawable, String btnText, EditMenuItem btnAction,
                             boolean isNewTip, boolean isPremiumFeature, String rewardProFeatureKey,
                             boolean isSupportKeyframe, int defaultsMask) {
        // Example: defaultsMask 520 (8 + 512) keeps the given viewType, drawable and text, but
        // sets btnAction to None and rewardProFeatureKey to "". Bit 1 gives viewType 1, not 0.
        this.viewType = (defaultsMask & 1) != 0 ? 1 : viewType;
        this.drawable = (defaultsMask & 2) != 0 ? null : drawable;
        this.btnText = (defaultsMask & 4) != 0 ? null : btnText;
        this.btnAction = (defaultsMask & 8) != 0 ? EditMenuItem.None : btnAction;
        // isEnableClick and isVisible take no argument: each is true only when its mask bit (16 or
        // 32) is set, and false otherwise.
        this.isEnableClick = (defaultsMask & 16) != 0;
        this.isVisible = (defaultsMask & 32) != 0;
        this.isNewTip = (defaultsMask & 64) != 0 ? false : isNewTip;
        this.isPremiumFeature = (defaultsMask & 128) != 0 ? false : isPremiumFeature;
        // isSelected and isEditKeyframe always start false, whatever the mask holds.
        this.isSelected = false;
        this.rewardProFeatureKey = (defaultsMask & 512) != 0 ? "" : rewardProFeatureKey;
        this.isSupportKeyframe = (defaultsMask & 1024) != 0 ? false : isSupportKeyframe;
        this.isEditKeyframe = false;
    }

    /**
     * Compares all twelve fields. Drawables and strings are compared with null-aware equality, and
     * btnAction by identity, which works because enum constants are unique.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditBottomBtnBean)) {
            return false;
        }
        EditBottomBtnBean other2 = (EditBottomBtnBean) other;
        if (viewType != other2.viewType) {
            return false;
        }
        if (!Intrinsics.areEqual(drawable, other2.drawable)) {
            return false;
        }
        if (!Intrinsics.areEqual(btnText, other2.btnText)) {
            return false;
        }
        if (btnAction != other2.btnAction) {
            return false;
        }
        if (isEnableClick != other2.isEnableClick) {
            return false;
        }
        if (isVisible != other2.isVisible) {
            return false;
        }
        if (isNewTip != other2.isNewTip) {
            return false;
        }
        if (isPremiumFeature != other2.isPremiumFeature) {
            return false;
        }
        if (isSelected != other2.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(rewardProFeatureKey, other2.rewardProFeatureKey)) {
            return false;
        }
        return isSupportKeyframe == other2.isSupportKeyframe && isEditKeyframe == other2.isEditKeyframe;
    }

    /**
     * Folds the same fields as equals, in the same order, into a running hash multiplied by 31
     * between steps. A null drawable, text or reward key adds 0. Keeping the order matters only
     * for spreading values; the field set must stay in step with equals.
     */
    @Override
    public final int hashCode() {
        int h0 = Integer.hashCode(viewType) * 31;
        Drawable d = this.drawable;
        int h1 = (h0 + (d == null ? 0 : d.hashCode())) * 31;
        String t = this.btnText;
        int h2 = (h1 + (t == null ? 0 : t.hashCode())) * 31;
        int h3 = (btnAction.hashCode() + h2) * 31;
        int h4 = d_2.a(isEnableClick, h3, 31);
        int h5 = d_2.a(isVisible, h4, 31);
        int h6 = d_2.a(isNewTip, h5, 31);
        int h7 = d_2.a(isPremiumFeature, h6, 31);
        int h8 = d_2.a(this.isSelected, h7, 31);
        String k = this.rewardProFeatureKey;
        return Boolean.hashCode(isEditKeyframe) + d_2.a(isSupportKeyframe, (h8 + (k != null ? k.hashCode() : 0)) * 31, 31);
    }

    /**
     * Lists every field as name=value in declaration order; a null drawable or text prints as
     * "null".
     */
    @Override
    public final String toString() {
        String text = this.btnText;
        boolean enableClick = this.isEnableClick;
        boolean visible = this.isVisible;
        boolean newTip = this.isNewTip;
        boolean selected = this.isSelected;
        boolean supportKeyframe = this.isSupportKeyframe;
        boolean editKeyframe = this.isEditKeyframe;
        StringBuilder sb = new StringBuilder("EditBottomBtnBean(viewType=");
        sb.append(this.viewType);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", btnText=");
        sb.append(text);
        sb.append(", btnAction=");
        sb.append(this.btnAction);
        sb.append(", isEnableClick=");
        sb.append(enableClick);
        sb.append(", isVisible=");
        sb.append(visible);
        sb.append(", isNewTip=");
        sb.append(newTip);
        sb.append(", isPremiumFeature=");
        sb.append(this.isPremiumFeature);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(", rewardProFeatureKey=");
        sb.append(this.rewardProFeatureKey);
        sb.append(", isSupportKeyframe=");
        sb.append(supportKeyframe);
        sb.append(", isEditKeyframe=");
        sb.append(editKeyframe);
        sb.append(")");
        return sb.toString();
    }
}
