/*
 * State that carries a cover Bitmap, which may be null. Equality goes through Intrinsics.areEqual,
 * so two states holding null bitmaps are equal.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SetCoverBitmapState extends EditState {
    public final Bitmap bitmap;

    public SetCoverBitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCoverBitmapState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitmap, ((SetCoverBitmapState) obj).bitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap coverBitmap = this.bitmap;
        // A null bitmap hashes to 0, which stays consistent with equals treating two null bitmaps
        // as equal.
        if (coverBitmap == null) {
            return 0;
        }
        return coverBitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "SetCoverBitmap(bitmap=" + this.bitmap + ')';
    }
}
