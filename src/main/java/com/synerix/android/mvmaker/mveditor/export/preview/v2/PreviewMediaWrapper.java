/*
 * Immutable description of one clip for the v2 player, made of a path, pixel width and height, and
 * a duration in milliseconds, sent between components as a Parcelable. isValid lets callers reject
 * a clip with no path or a non-positive size before playing it. The constructor takes width and
 * height first, but the parcel stores path first. PreviewMediaWrapperCreator reads in parcel order
 * and then reorders the arguments, so the write and read orders must stay matched.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import builders.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewMediaWrapper implements Parcelable {
    public static final PreviewMediaWrapperCreator CREATOR = new PreviewMediaWrapperCreator();
    public final long durationMs;
    public final int height;
    public final String path;
    public final int width;

    public PreviewMediaWrapper(int width, int height, String path, long durationMs) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so either fails the check; durationMs
     * is not checked, so a zero or negative duration still counts as valid.
     */
    public final boolean isValid() {
        boolean hasPath = !TextUtils.isEmpty(this.path);
        if (!hasPath || this.width <= 0 || this.height <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewMediaWrapper)) {
            return false;
        }
        PreviewMediaWrapper previewMediaWrapper = (PreviewMediaWrapper) obj;
        // Intrinsics.areEqual is null-safe, so two null paths match here.
        boolean equals = Intrinsics.areEqual(this.path, previewMediaWrapper.path);
        if (!equals) {
            return false;
        }
        int thisWidth = this.width;
        int otherWidth = previewMediaWrapper.width;
        if (thisWidth != otherWidth) {
            return false;
        }
        int otherHeight = previewMediaWrapper.height;
        if (this.height != otherHeight) {
            return false;
        }
        long thisDuration = this.durationMs;
        long otherDuration = previewMediaWrapper.durationMs;
        if (thisDuration != otherDuration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.path;
        int result = (path == null ? 0 : path.hashCode()) * 31;
        // The hash takes in the same four fields that equals compares, path first (0 when null),
        // then width, height and durationMs, so equal wrappers hash alike.
        int withWidth = com.mbridge.msdk.dycreator.baseview.a_2.c(this.width, result, 31);
        int withHeight = com.mbridge.msdk.dycreator.baseview.a_2.c(this.height, withWidth, 31);
        return Long.hashCode(this.durationMs) + withHeight;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreviewMediaWrapper(path=");
        sb.append(this.path);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", durationMs=");
        return StringBuilderHelper.finishWithLong(sb, this.durationMs, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order of path, width, height, then durationMs is the wire format that
        // PreviewMediaWrapperCreator reads back.
        parcel.writeString(this.path);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.durationMs);
    }
}
