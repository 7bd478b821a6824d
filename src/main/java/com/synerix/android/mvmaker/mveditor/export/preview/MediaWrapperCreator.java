/*
 * Rebuilds a MediaWrapper from a Parcel by reading path, preview URL and orientation in the order
 * MediaWrapper.writeToParcel wrote them; reordering either side would mix up the fields.
 */
package com.synerix.android.mvmaker.mveditor.export.preview;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new MediaWrapper(parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaWrapper[size];
    }
}
