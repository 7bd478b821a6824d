/*
 * Holds eight values for one sticker: template width and height, image source and target paths,
 * sticker type, urlMd5, mediaId and a VIP flag. equals, hashCode and toString each cover all eight
 * fields in declaration order. Two instances built from the same arguments therefore compare equal
 * and hash alike, and can stand in for each other as map or set keys.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

public final class CafParams {
    public final int templateWidth;
    public final int templateHeight;
    public final String imageSrcFilePath;
    public final String targetCafPath;
    public final String stickerType;
    public final String urlMd5;
    public final String mediaId;
    public final boolean isVipResource;

    /**
     * Five string arguments go through Intrinsics.checkNotNullParameter with their names; the two ints and the flag do not.
     */
    public CafParams(int templateWidth, int templateHeight, String imageSrcFilePath, String targetCafPath, String stickerType, String urlMd5, String mediaId, boolean isVipResource) {
        // A failing check throws NullPointerException before any field is set, so no half-filled
        // instance is created.
        Intrinsics.checkNotNullParameter(imageSrcFilePath, "imageSrcFilePath");
        Intrinsics.checkNotNullParameter(targetCafPath, "targetCafPath");
        Intrinsics.checkNotNullParameter(stickerType, "stickerType");
        Intrinsics.checkNotNullParameter(urlMd5, "urlMd5");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.imageSrcFilePath = imageSrcFilePath;
        this.targetCafPath = targetCafPath;
        this.stickerType = stickerType;
        this.urlMd5 = urlMd5;
        this.mediaId = mediaId;
        this.isVipResource = isVipResource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CafParams)) return false;
        CafParams that = (CafParams) other;
        // The ints are compared with !=, and the strings through Intrinsics.areEqual, which treats
        // two nulls as equal. Any single differing field returns false at once.
        if (this.templateWidth != that.templateWidth) return false;
        if (this.templateHeight != that.templateHeight) return false;
        if (!Intrinsics.areEqual(this.imageSrcFilePath, that.imageSrcFilePath)) return false;
        if (!Intrinsics.areEqual(this.targetCafPath, that.targetCafPath)) return false;
        if (!Intrinsics.areEqual(this.stickerType, that.stickerType)) return false;
        if (!Intrinsics.areEqual(this.urlMd5, that.urlMd5)) return false;
        if (!Intrinsics.areEqual(this.mediaId, that.mediaId)) return false;
        return this.isVipResource == that.isVipResource;
    }

    @Override
    public final int hashCode() {
        // Starts from templateWidth * 31 and passes each later field, in the same order equals
        // checks them, together with the running result and 31. The boolean is added last with no
        // further multiply.
        int result = Integer.hashCode(this.templateWidth) * 31;
        result = com.mbridge.msdk.dycreator.baseview.a_2.c(this.templateHeight, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.imageSrcFilePath, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.targetCafPath, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.stickerType, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.urlMd5, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.mediaId, result, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping isVipResource moves
        // the hash by 6 when all other fields are equal.
        return Boolean.hashCode(this.isVipResource) + result;
    }

    @Override
    public final String toString() {
        // The text begins with the label CafParamBean, e.g. CafParamBean(templateWidth=720,
        // templateHeight=1280, imageSrcFilePath=...
        StringBuilder sb = new StringBuilder("CafParamBean(templateWidth=").append(this.templateWidth)
                .append(", templateHeight=").append(this.templateHeight)
                .append(", imageSrcFilePath=").append(this.imageSrcFilePath)
                .append(", targetCafPath=").append(this.targetCafPath)
                .append(", stickerType=").append(this.stickerType)
                .append(", urlMd5=").append(this.urlMd5)
                .append(", mediaId=").append(this.mediaId)
                .append(", isVipResource=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(sb, this.isVipResource, ")");
    }
}
