/*
 * Value event carrying the message of a failed template download. Equality and hashCode use the
 * message alone, so two failures with the same text are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.template.preview;

import kotlin.jvm.internal.Intrinsics;
import strings.StringFormatter;

public final class DownloadFailEvent extends PreviewEvent {

    public final String message;

    public DownloadFailEvent(String message) {
        // A null message is rejected here, which lets hashCode call message.hashCode() with no
        // null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DownloadFailEvent)) return false;
        DownloadFailEvent downloadFailEvent = (DownloadFailEvent) object;
        if (!Intrinsics.areEqual(this.message, downloadFailEvent.message)) return false;
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DownloadFailEvent(message=");
        // Renders as DownloadFailEvent(message=...) with the text placed between the parentheses.
        return StringFormatter.concatString(stringBuilder, this.message, ")");
    }
}
