/*
 * Value type pairing an aspect ratio with one PAG string; equals and hashCode use both fields.
 */
package vfx.asset;

import kotlin.jvm.internal.Intrinsics;

public final class PagAsset {
    public final float ratio;
    public final String pag;

    public PagAsset(float ratio, String str) {
        this.ratio = ratio;
        this.pag = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagAsset)) {
            return false;
        }
        PagAsset pagAsset = (PagAsset) obj;
        // Float.compare is used so NaN ratios match each other and 0.0 and -0.0 stay distinct.
        if (Float.compare(this.ratio, pagAsset.ratio) != 0) {
            return false;
        }
        // Null-tolerant comparison; two null strings are equal.
        return Intrinsics.areEqual(this.pag, pagAsset.pag);
    }

    public int hashCode() {
        // Multiplies the ratio's bit pattern by 31 and adds the string hash, or 0 for null.
        int floatToIntBits = Float.floatToIntBits(this.ratio) * 31;
        String str = this.pag;
        return floatToIntBits + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "PagAsset(ratio=" + this.ratio + ", pag=" + this.pag + ")";
    }

    /**
     * Gives ratio 1.0 when only the string is supplied.
     */
    public PagAsset(String str) {
        this(1.0f, str);
    }
}
