/*
 * Immutable pair of a device model name and a RAM figure. Equality, hashing and the text form all
 * use both fields, so beans compare by value in lists and sets.
 */
package com.synerix.android.mvmaker.base.ad;

import kotlin.jvm.internal.Intrinsics;

public final class BypassModelBean {
    public final String model;
    public final long ram;

    public BypassModelBean(String model, long ram) {
        this.model = model;
        this.ram = ram;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BypassModelBean)) {
            return false;
        }
        BypassModelBean bypassModelBean = (BypassModelBean) obj;
        // Both fields must match. Intrinsics.areEqual also treats two null models as equal.
        return Intrinsics.areEqual(this.model, bypassModelBean.model) && this.ram == bypassModelBean.ram;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × the model's hash plus the ram hash. A null model throws here, even though
        // equals accepts it.
        return Long.hashCode(this.ram) + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BypassModelBean(model=" + this.model + ", ram=" + this.ram + ")";
    }
}
