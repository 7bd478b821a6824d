/*
 * Reports a sticker outcome: a status flag, image and target source paths, and a size. The
 * three-argument constructor fills width and height with -1, so results built without a size carry
 * -1 for both. equals, hashCode and toString cover all five fields, with status first.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

import util.StringFormatter;

public final class StickerResult {
    public final boolean status;
    public final String imageSrc;
    public final String targetSrc;
    public final int width;
    public final int height;

    /**
     * Parameter order is imageSrc, targetSrc, width, height, status: status comes last here but
     * first in the fields and in equals. A null for either path throws NullPointerException before
     * any field is set.
     */
    public StickerResult(String imageSrc, String targetSrc, int width, int height, boolean status) {
        Intrinsics.checkNotNullParameter(imageSrc, "imageSrc");
        Intrinsics.checkNotNullParameter(targetSrc, "targetSrc");
        this.status = status;
        this.imageSrc = imageSrc;
        this.targetSrc = targetSrc;
        this.width = width;
        this.height = height;
    }

    public StickerResult(boolean status, String imageSrc, String targetSrc) {
        // For example, StickerResult(true, "a", "b") equals StickerResult("a", "b", -1, -1, true).
        this(imageSrc, targetSrc, -1, -1, status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerResult)) {
            return false;
        }
        StickerResult other = (StickerResult) obj;
        return this.status == other.status &&
                Intrinsics.areEqual(this.imageSrc, other.imageSrc) &&
                Intrinsics.areEqual(this.targetSrc, other.targetSrc) &&
                this.width == other.width &&
                this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the status hash: for true, Boolean.hashCode gives 1231, so hashing
        // starts from 1231 * 31 = 38161.
        int hash = Boolean.hashCode(this.status) * 31;
        hash = com.mbridge.msdk.dycreator.baseview.a_2.d(this.imageSrc, hash, 31);
        hash = com.mbridge.msdk.dycreator.baseview.a_2.d(this.targetSrc, hash, 31);
        hash = com.mbridge.msdk.dycreator.baseview.a_2.c(this.width, hash, 31);
        // height is added last without a multiply, so results that differ only in height differ in
        // hash by exactly the difference in height.
        return Integer.hashCode(this.height) + hash;
    }

    @Override
    public final String toString() {
        // The text reads e.g. StickerResult(status=true, imageSrc=a, targetSrc=b, width=-1,
        // height=, and StringFormatter.finish receives height and the closing parenthesis.
        StringBuilder sb = new StringBuilder("StickerResult(status=")
                .append(this.status)
                .append(", imageSrc=")
                .append(this.imageSrc)
                .append(", targetSrc=")
                .append(this.targetSrc)
                .append(", width=")
                .append(this.width)
                .append(", height=");
        return StringFormatter.finish(sb, this.height, ")");
    }
}
