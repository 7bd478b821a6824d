/*
 * Rebuilds a PreviewMediaWrapper from a Parcel by reading path, width, height and duration in the
 * order writeToParcel wrote them.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewMediaWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String path = parcel.readString();
        int width = parcel.readInt();
        int height = parcel.readInt();
        long durationMs = parcel.readLong();
        // The values are read into locals in parcel order first, because the constructor takes
        // width and height before path.
        return new PreviewMediaWrapper(width, height, path, durationMs);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PreviewMediaWrapper[size];
    }
}
