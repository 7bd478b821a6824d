/*
 * Value type for one share target: an icon resource, a display name, a package name and the action
 * to run. Equality and hashCode cover all four fields. ShareAdapter shows the icon and name in a
 * row and sends clicks through a lambda that holds the item.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ShareItem {

    public final int iconRes;
    public final String name;
    public final String packageName;
    public final Function0<?> shareEvent;

    public ShareItem(int iconRes, String name, String packageName, Function0<?> shareEvent) {
        // Only shareEvent is null-checked; name and packageName may be null, and equals compares
        // them with areEqual, which treats two nulls as equal.
        Intrinsics.checkNotNullParameter(shareEvent, "shareEvent");
        this.iconRes = iconRes;
        this.name = name;
        this.packageName = packageName;
        this.shareEvent = shareEvent;
    }

    /** Runs the entry's own action (after the app share, or alone when no package is named). */
    public final void onClick() {
        shareEvent.invoke();
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShareItem)) return false;
        ShareItem shareItem = (ShareItem)object;
        // Fields are compared in declaration order, with the int first and then name, packageName
        // and shareEvent.
        if (this.iconRes != shareItem.iconRes) return false;
        if (!Intrinsics.areEqual(this.name, shareItem.name)) return false;
        if (!Intrinsics.areEqual(this.packageName, shareItem.packageName)) return false;
        if (!Intrinsics.areEqual(this.shareEvent, shareItem.shareEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.iconRes);
        // The hash starts from iconRes; name and then packageName are folded in through a_2.d with
        // 31 as the multiplier argument, and shareEvent's hash is added last.
        int nameHash = com.mbridge.msdk.dycreator.baseview.a_2.d(this.name, hash * 31, 31);
        return this.shareEvent.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(this.packageName, nameHash, 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShareItem(iconRes=");
        stringBuilder.append(this.iconRes);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", packageName=");
        stringBuilder.append(this.packageName);
        stringBuilder.append(", shareEvent=");
        // The action is printed with its own toString, so the output depends on the lambda type
        // passed in.
        stringBuilder.append(this.shareEvent);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
