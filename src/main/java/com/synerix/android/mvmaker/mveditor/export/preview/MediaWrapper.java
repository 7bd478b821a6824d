/*
 * Immutable value holding a media path, a preview image URL and an orientation int, passed between
 * Android components as a Parcelable. writeToParcel writes path, then preview URL, then
 * orientation, and MediaWrapperCreator reads them back in that same order, so the two must change
 * together. equals and hashCode both cover all three fields and accept null strings.
 */
package com.synerix.android.mvmaker.mveditor.export.preview;

import android.os.Parcel;
import android.os.Parcelable;

import builders.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MediaWrapper implements Parcelable {
    /**
     * Parcelable needs a public static field named CREATOR, which Android looks up by that name to
     * rebuild instances from a Parcel.
     */
    public static final MediaWrapperCreator CREATOR = new MediaWrapperCreator();
    public final int orientation;
    public final String path;
    public final String previewImageUrl;

    public MediaWrapper(String path, String previewImageUrl, int orientation) {
        this.path = path;
        this.previewImageUrl = previewImageUrl;
        this.orientation = orientation;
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
        if (!(obj instanceof MediaWrapper)) {
            return false;
        }
        MediaWrapper mediaWrapper = (MediaWrapper) obj;
        // Intrinsics.areEqual is null-safe, so two wrappers whose paths are both null compare
        // equal here instead of throwing.
        boolean equals = Intrinsics.areEqual(this.path, mediaWrapper.path);
        if (!equals) {
            return false;
        }
        equals = Intrinsics.areEqual(this.previewImageUrl, mediaWrapper.previewImageUrl);
        if (!equals) {
            return false;
        }
        int thisOrientation = this.orientation;
        int otherOrientation = mediaWrapper.orientation;
        if (thisOrientation != otherOrientation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.path;
        // The hash folds the fields in the order equals compares them: (pathHash * 31 + urlHash) *
        // 31 + orientation, with a null string counting as 0, so equal wrappers always hash alike.
        int result = (path == null ? 0 : path.hashCode()) * 31;
        String previewImageUrl = this.previewImageUrl;
        result = (result + (previewImageUrl != null ? previewImageUrl.hashCode() : 0)) * 31;
        return Integer.hashCode(this.orientation) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaWrapper(path=");
        sb.append(this.path);
        sb.append(", previewImageUrl=");
        sb.append(this.previewImageUrl);
        sb.append(", orientation=");
        return StringBuilderHelper.finishWithInt(sb, this.orientation, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the wire format; the creator's readString, readString, readInt must
        // follow it exactly.
        parcel.writeString(this.path);
        parcel.writeString(this.previewImageUrl);
        parcel.writeInt(this.orientation);
    }
}
