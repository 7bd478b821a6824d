/*
 * Value type for a tensor shape whose width and height are fixed at 512 and whose only field is
 * bytesPerPixel. equals compares that field alone, and toString prints the fixed sizes with it.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import text.StringFormatter;

public final class TensorSize {

    public final int bytesPerPixel;

    public TensorSize(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TensorSize)) {
            return false;
        }

        TensorSize tensorSize = (TensorSize) object;

        tensorSize.getClass();
        return this.bytesPerPixel == tensorSize.bytesPerPixel;
    }

    @Override
    public final int hashCode() {
        // Apart from constants, only bytesPerPixel feeds the hash, which matches what equals
        // compares.
        int hash = Integer.hashCode(512);
        return Integer.hashCode(bytesPerPixel) +
                com.mbridge.msdk.dycreator.baseview.a_2.c(512, hash * 31, 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.append(new StringBuilder("TensorSize(width=512, height=512, bytesPerPixel="),
                bytesPerPixel, ")");
    }
}
