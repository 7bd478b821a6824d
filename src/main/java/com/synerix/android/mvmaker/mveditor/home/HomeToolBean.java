/*
 * Describes one home-screen tool entry: a view type, string and drawable resource ids, an optional
 * asset animation file name, a mutable isNew flag and an optional click action. The constructor
 * resolves masked default arguments, and equals, hashCode and toString cover all six fields.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeToolBean {

    @Nullable
    public final kotlin.jvm.functions.Function0 clickAction;

    @Nullable
    public final String assetAnimFile;
    public final int drawableRes;
    /**
     * isNew is mutable and part of equals and hashCode, so changing it while the bean is a hash
     * key breaks lookups.
     */
    public boolean isNew;
    public final int stringRes;
    public final int viewType;

    /** Bits of {@code mask} select the default value for the matching optional argument. */
    public HomeToolBean(int viewType, int stringRes, int drawableRes, @Nullable String assetAnimFile, boolean isNew, @Nullable kotlin.jvm.functions.Function0 clickAction, int mask) {
        // For example, mask 0x26 (bits 2, 4 and 32) gives stringRes 0, drawableRes 0 and a null
        // clickAction, while assetAnimFile and isNew keep their passed values. Bit 1 is not
        // tested, so viewType always comes from the argument.
        int stringResValue = (mask & 2) != 0 ? 0 : stringRes;
        int drawableResValue = (mask & 4) != 0 ? 0 : drawableRes;
        String assetAnimFileValue = (mask & 8) != 0 ? null : assetAnimFile;
        boolean isNewValue = (mask & 16) != 0 ? false : isNew;
        kotlin.jvm.functions.Function0 clickActionValue = (mask & 32) != 0 ? null : clickAction;
        this.viewType = viewType;
        this.stringRes = stringResValue;
        this.drawableRes = drawableResValue;
        this.assetAnimFile = assetAnimFileValue;
        this.isNew = isNewValue;
        this.clickAction = clickActionValue;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeToolBean)) {
            return false;
        }
        HomeToolBean homeToolBean = (HomeToolBean) obj;
        if (this.viewType != homeToolBean.viewType) {
            return false;
        }
        // clickAction takes part in equality, so two beans that differ only in their click action
        // object are unequal unless that object's own equals says otherwise.
        return this.stringRes == homeToolBean.stringRes && this.drawableRes == homeToolBean.drawableRes && Intrinsics.areEqual(this.assetAnimFile, homeToolBean.assetAnimFile) && this.isNew == homeToolBean.isNew && Intrinsics.areEqual(this.clickAction, homeToolBean.clickAction);
    }

    @Override
    public final int hashCode() {
        // Folds viewType, stringRes and drawableRes with multiplier 31, then the asset file hash
        // (0 when null), then isNew, and finally the click action hash (0 when null).
        int c2 = com.mbridge.msdk.dycreator.baseview.a_2.c(this.drawableRes, com.mbridge.msdk.dycreator.baseview.a_2.c(this.stringRes, Integer.hashCode(this.viewType) * 31, 31), 31);
        String str = this.assetAnimFile;
        int combine = coil.fetch.d_2.a(this.isNew, (c2 + (str == null ? 0 : str.hashCode())) * 31, 31);
        kotlin.jvm.functions.Function0 block0 = this.clickAction;
        return combine + (block0 != null ? block0.hashCode() : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        boolean isNew = this.isNew;
        return "HomeToolBean(viewType=" + this.viewType + ", stringRes=" + this.stringRes + ", drawableRes=" + this.drawableRes
                + ", assetAnimFile=" + this.assetAnimFile + ", isNew=" + isNew + ", clickAction=" + this.clickAction + ")";
    }
}
