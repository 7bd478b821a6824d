/*
 * Parcelable factory that rebuilds ExportParam from a Parcel and supplies its default options.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExportParamCreator implements Parcelable.Creator<ExportParam> {
    public static ExportParam defaultParam() {
        // Mask 992 sets bits 32, 64, 128, 256 and 512. That forces exportGif false and both times
        // to 0, and sets removeWatermark true. Every other flag, isProExport included, is false.
        return new ExportParam(false, false, false, false, false, false, 0L, 0L, false, 992);
    }

    public ExportParam createFromParcel(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads must follow writeToParcel's order exactly: six booleans, the start and end longs,
        // isProExport, then removeWatermark. Any reordering shifts every later field.
        return new ExportParam(parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0, parcel.readLong(), parcel.readLong(), parcel.readByte() != 0, parcel.readByte() != 0);
    }

    public ExportParam[] newArray(int size) {
        return new ExportParam[size];
    }
}
