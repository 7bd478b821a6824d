/*
 * Value pair of a content Uri and a volume name, compared and hashed by both fields so equal pairs
 * can be used as map keys or set members.
 */
package com.synerix.android.mvmaker.mveditor.data;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalVolumeInfo {

    public final Uri uri;
    public final String volumeName;

    public ExternalVolumeInfo(Uri uri, String volumeName) {
        this.uri = uri;
        this.volumeName = volumeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalVolumeInfo)) {
            return false;
        }
        ExternalVolumeInfo externalVolumeInfo = (ExternalVolumeInfo) other;
        Uri externalUri = externalVolumeInfo.uri;
        // Both comparisons use Intrinsics.areEqual, which treats two null values as equal.
        if (!Intrinsics.areEqual(this.uri, externalUri)) {
            return false;
        }
        String externalVolumeName = externalVolumeInfo.volumeName;
        if (!Intrinsics.areEqual(this.volumeName, externalVolumeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The Uri is dereferenced directly, so it must not be null here, while a null volume name
        // adds 0; the result is uri hash times 31 plus the name's hash.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.volumeName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ExternalVolumeInfo(uri=" + this.uri + ", volumeName=" + this.volumeName + ")";
    }
}
