/*
 * Carries an image source, its origin source, and a width and height. equals, hashCode and
 * toString cover all four fields.
 */
package app.sticker;

import util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageResult {
    public final String imageSrc;
    public final String originSrc;
    public final int width;
    public final int height;

    /**
     * No argument is checked, so either source string may be null. Both equals and hashCode accept
     * that.
     */
    public ImageResult(String imageSrc, String originSrc, int width, int height) {
        this.imageSrc = imageSrc;
        this.originSrc = originSrc;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageResult)) {
            return false;
        }
        ImageResult imageResult = (ImageResult) obj;
        // Strings compare through Intrinsics.areEqual, so two results with null imageSrc and
        // otherwise equal fields are equal.
        return Intrinsics.areEqual(this.imageSrc, imageResult.imageSrc) &&
               Intrinsics.areEqual(this.originSrc, imageResult.originSrc) &&
               this.width == imageResult.width &&
               this.height == imageResult.height;
    }

    @Override
    public final int hashCode() {
        // A null imageSrc hashes as 0.
        int result = (this.imageSrc == null ? 0 : this.imageSrc.hashCode()) * 31;
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.originSrc, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.c(this.width, result, 31);
        // height is added last without a multiply; width and the sources are folded in earlier
        // with 31.
        return Integer.hashCode(this.height) + result;
    }

    @Override
    public final String toString() {
        // The text reads e.g. ImageResult(imageSrc=a.png, originSrc=null, width=100, height=, and
        // StringFormatter.finish receives height and the closing parenthesis.
        StringBuilder sb = new StringBuilder("ImageResult(imageSrc=").append(this.imageSrc).append(", originSrc=").append(this.originSrc).append(", width=").append(this.width).append(", height=");
        return StringFormatter.finish(sb, this.height, ")");
    }
}
