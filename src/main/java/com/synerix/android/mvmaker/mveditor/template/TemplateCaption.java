/*
 * Mutable row model for the caption list: the caption's info, an optional grabbed bitmap, a
 * placeholder shown until that bitmap exists, and whether the row is selected.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.graphics.Bitmap;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;

public final class TemplateCaption {

    /**
     * Required; the constructor rejects null.
     */
    public final BaseCaptionInfo captionInfo;
    /**
     * Starts null, and while it stays null the caption list shows placeholderBitmap.
     */
    public Bitmap bitmap;
    public Bitmap placeholderBitmap;
    /**
     * Starts false; the caption list flips it through selectCaption.
     */
    public boolean selected;

    public TemplateCaption(BaseCaptionInfo captionInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionInfo, "captionInfo");
        this.captionInfo = captionInfo;
        this.bitmap = null;
        this.placeholderBitmap = null;
        this.selected = false;
    }

    /**
     * Compares all four fields, including the mutable ones, so two instances stop being equal once
     * their bitmaps or their selection differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TemplateCaption)) return false;
        TemplateCaption that = (TemplateCaption) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.captionInfo, that.captionInfo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bitmap, that.bitmap)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.placeholderBitmap, that.placeholderBitmap)) return false;
        return this.selected == that.selected;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same four fields as equals, using 0 for a null bitmap; it
        // changes whenever a mutable field changes.
        int result = this.captionInfo.hashCode();
        result = 31 * result + (this.bitmap == null ? 0 : this.bitmap.hashCode());
        result = 31 * result + (this.placeholderBitmap == null ? 0 : this.placeholderBitmap.hashCode());
        result = 31 * result + Boolean.hashCode(this.selected);
        return result;
    }

    @Override
    public final String toString() {
        return "TemplateCaption(captionInfo=" + this.captionInfo + ", bitmap=" + this.bitmap + ", placeholderBitmap=" + this.placeholderBitmap + ", selected=" + this.selected + ")";
    }
}
