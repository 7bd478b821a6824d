/*
 * An immutable EditEvent that wraps a single caption string. equals, hashCode and toString all
 * read that string alone, so events holding identical text are interchangeable as keys.
 */
package com.synerix.android.mvmaker.mveditor.template;

import kotlin.jvm.internal.Intrinsics;

import util.StringFormatter;

public final class EditCaptionPreview extends EditEvent {
    public final String text;

    /**
     * The constructor stores text without a null check.
     */
    public EditCaptionPreview(String str) {
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditCaptionPreview)) {
            return false;
        }
        EditCaptionPreview other = (EditCaptionPreview) obj;
        // Intrinsics.areEqual handles null: two null texts compare equal, and null against a
        // non-null text is unequal.
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only text, which matches equals.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.format(new StringBuilder("EditCaptionPreview(text="), this.text, ")");
    }
}
