/*
 * Resolves every request to one constant size, coil.size.h_2.c, fixed in the constructor and
 * returned from a without suspending. equals and hashCode rest only on that size, so any two
 * instances compare equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.util;

import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeResolver implements coil.size.i_2 {
    public final coil.size.h_2 size;

    public FixedSizeResolver() {
        coil.size.h_2 defaultSize = coil.size.h_2.c;
        size = defaultSize;
    }

    @Override
    public final Object a(coil.m_2 continuation) {
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other instanceof FixedSizeResolver) {
            coil.size.h_2 otherSize = ((FixedSizeResolver) other).size;
            if (Intrinsics.areEqual(this.size, otherSize)) {
                return result;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return size.hashCode();
    }
}
