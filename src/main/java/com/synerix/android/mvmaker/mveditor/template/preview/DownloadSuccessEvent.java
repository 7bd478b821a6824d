/*
 * Value event carrying the file path of a finished template download, compared and hashed by that
 * path. PreviewStateCollector reads the path to move the file into the template directory.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import kotlin.jvm.internal.Intrinsics;
import strings.StringFormatter;

public final class DownloadSuccessEvent extends PreviewEvent {

    public final String path;

    public DownloadSuccessEvent(String path) {
        this.path = path;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DownloadSuccessEvent)) return false;
        DownloadSuccessEvent downloadSuccessEvent = (DownloadSuccessEvent) object;
        if (!Intrinsics.areEqual(this.path, downloadSuccessEvent.path)) return false;
        return true;
    }

    /**
     * Hashes by path only, matching equals; unlike equals, this call dereferences path, so it
     * needs a non-null value.
     */
    public final int hashCode() {
        return this.path.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DownloadSuccessEvent(path=");
        return StringFormatter.concatString(stringBuilder, this.path, ")");
    }
}
