/*
 * Home action that opens the VIP center, tagged with the screen it came from.
 */
package com.synerix.android.mvmaker.mveditor.home;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilderUtils;

public final class VipCenter extends HomeAction {

    public final String from;

    public VipCenter() {
        super();
        // from is always "home", so every VipCenter equals every other one and they share one hash
        // code.
        this.from = "home";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VipCenter)) {
            return false;
        } else if (!Intrinsics.areEqual(this.from, ((VipCenter) o).from)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.from.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("VipCenter(from="), this.from, ")");
    }
}
