/*
 * Immutable value describing one blending choice: the numeric mode, a display name and a drawable
 * resource for its icon. Equality, hashing and the text form all use these three fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending;

import a0.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import com.mbridge.msdk.dycreator.baseview.a_2;

public final class BlendingData {
    public final int icon;
    public final int mode;
    public final String name;

    public BlendingData(int mode, String name, int icon) {
        this.mode = mode;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendingData)) {
            return false;
        }
        BlendingData blendingData = (BlendingData) obj;
        // Mode, name and icon must all match. Two entries with the same mode but different names
        // are not equal.
        if (this.mode != blendingData.mode) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two null names count as equal.
        if (!Intrinsics.areEqual(this.name, blendingData.name)) {
            return false;
        }
        if (this.icon == blendingData.icon) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from the same three fields that equals checks: the mode's hash times 31 and the
        // name go through a_2.d, and the icon's hash is added.
        return Integer.hashCode(this.icon) + a_2.d(this.name, Integer.hashCode(this.mode) * 31, 31);
    }

    @Override
    public final String toString() {
        // Builds text of the form "BlendingData(mode=3, name=Screen, icon=", then passes the icon
        // and the closing ")" to StringFormatter.appendClosing.
        StringBuilder sb = new StringBuilder("BlendingData(mode=");
        sb.append(this.mode);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        return StringFormatter.appendClosing(sb, this.icon, ")");
    }
}
