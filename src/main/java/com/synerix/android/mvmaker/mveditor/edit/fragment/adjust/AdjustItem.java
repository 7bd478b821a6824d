/*
 * Describes one adjust row: its fixed icon, name, range and ruler settings, plus the value and
 * selection state that change as it is edited. The constructor's last argument is a bit mask that
 * replaces some arguments with defaults. equals, hashCode and toString cover every field except
 * needRefresh.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import effects.ClipEffectHelper;

public final class AdjustItem {
    /**
     * The constructor always sets this to 0.0f whatever it is passed, and the reset branch copies
     * it into value.
     */
    public final float defValue;
    public final int displayNameStringRes;
    /**
     * Taken from the constructor's argument, or set to 5 when mask bit 512 is on.
     */
    public final int drawLineMod;
    public final int iconResId;
    public final boolean isVip;
    /**
     * dpToPx(2) when mask bit 1024 is on, and 0 otherwise.
     */
    public final int lineGap;
    /**
     * Taken from the argument, or set to 100 when mask bit 32 is on.
     */
    public final float maxValue;
    /**
     * Set by mask bit 64 alone, to -100 when it is on and 0 when it is off, since no argument
     * feeds it.
     */
    public final float minValue;
    public final AdjustType type;
    /**
     * Starts false. Because equals compares it, toggling it makes the item unequal to a copy taken
     * before.
     */
    public boolean isSelected;
    /** Set when the row's value was changed outside the ruler (reset, apply to all, a re-tap), so it is redrawn. */
    public boolean needRefresh;
    /**
     * Starts at 0.0f, and nothing here clamps it to minValue and maxValue.
     */
    public float value;

    /**
     * Mask bits: 1 sets the icon to -1, 16 sets isVip to false, 32 sets the max to 100, 64 sets
     * the min to -100, 256 sets the name to 0, 512 sets drawLineMod to 5 and 1024 sets lineGap to
     * dpToPx(2). Bits 2, 4, 8 and 128 are never tested.
     */
    public AdjustItem(int i10, AdjustType type, boolean z10, float f10, int i11, int i12, int i13) {
        i10 = (i13 & 1) != 0 ? -1 : i10;
        z10 = (i13 & 16) != 0 ? false : z10;
        f10 = (i13 & 32) != 0 ? 100.0f : f10;
        i11 = (i13 & 256) != 0 ? 0 : i11;
        i12 = (i13 & 512) != 0 ? 5 : i12;
        // dpToPx is called only when bit 1024 is set, so for AdjustInfos it runs during class
        // initialization.
        int p0 = (i13 & 1024) != 0 ? ClipEffectHelper.dpToPx(2.0f) : 0;
        this.iconResId = i10;
        this.type = type;
        this.isSelected = false;
        this.value = 0.0f;
        this.isVip = z10;
        this.maxValue = f10;
        this.minValue = (i13 & 64) != 0 ? -100.0f : 0.0f;
        this.defValue = 0.0f;
        this.displayNameStringRes = i11;
        this.drawLineMod = i12;
        this.lineGap = p0;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustItem)) {
            return false;
        }
        AdjustItem adjustItem = (AdjustItem) obj;
        if (this.iconResId != adjustItem.iconResId) {
            return false;
        }
        if (this.type != adjustItem.type) {
            return false;
        }
        if (this.isSelected != adjustItem.isSelected) {
            return false;
        }
        if (Float.compare(this.value, adjustItem.value) != 0) {
            return false;
        }
        if (this.isVip != adjustItem.isVip) {
            return false;
        }
        if (Float.compare(this.maxValue, adjustItem.maxValue) != 0) {
            return false;
        }
        if (Float.compare(this.minValue, adjustItem.minValue) != 0) {
            return false;
        }
        if (Float.compare(this.defValue, adjustItem.defValue) != 0) {
            return false;
        }
        if (this.displayNameStringRes != adjustItem.displayNameStringRes) {
            return false;
        }
        if (this.drawLineMod != adjustItem.drawLineMod) {
            return false;
        }
        return this.lineGap == adjustItem.lineGap;
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields that equals compares, in the same order, with 31 passed at each
        // step.
        int hashCode = (this.type.hashCode() + (Integer.hashCode(this.iconResId) * 31)) * 31;
        int selectedHash = coil.fetch.d_2.a(this.isSelected, hashCode, 31);
        int valueHash = com.mbridge.msdk.dycreator.baseview.a_2.b(this.value, selectedHash, 31);
        int vipHash = coil.fetch.d_2.a(this.isVip, valueHash, 31);
        return Integer.hashCode(this.lineGap) + com.mbridge.msdk.dycreator.baseview.a_2.c(this.drawLineMod,
                com.mbridge.msdk.dycreator.baseview.a_2.c(this.displayNameStringRes,
                        com.mbridge.msdk.dycreator.baseview.a_2.b(this.defValue,
                                com.mbridge.msdk.dycreator.baseview.a_2.b(this.minValue,
                                        com.mbridge.msdk.dycreator.baseview.a_2.b(this.maxValue, vipHash, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int i10 = this.iconResId;
        AdjustType adjustType = this.type;
        boolean z10 = this.isSelected;
        float f10 = this.value;
        boolean z11 = this.isVip;
        float f11 = this.maxValue;
        float f12 = this.minValue;
        float f13 = this.defValue;
        int i11 = this.displayNameStringRes;
        int i12 = this.drawLineMod;
        int i13 = this.lineGap;
        // Lists every field except needRefresh, labelled AdjustInfo.
        StringBuilder sb = new StringBuilder("AdjustInfo(iconResId=");
        sb.append(i10);
        sb.append(", type=");
        sb.append(adjustType);
        sb.append(", isSelected=");
        sb.append(z10);
        sb.append(", value=");
        sb.append(f10);
        sb.append(", isVip=");
        sb.append(z11);
        sb.append(", maxValue=");
        sb.append(f11);
        sb.append(", minValue=");
        sb.append(f12);
        sb.append(", defValue=");
        sb.append(f13);
        sb.append(", displayNameStringRes=");
        sb.append(i11);
        sb.append(", drawLineMod=");
        sb.append(i12);
        sb.append(", lineGap=");
        sb.append(i13);
        sb.append(")");
        return sb.toString();
    }
}
