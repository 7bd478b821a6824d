/*
 * Value object for one custom sticker row. The three image paths are mutable and every other field
 * is final. The main constructor rejects a null uuid, type or mediaId, and the second constructor
 * fills in defaults chosen by a bit mask. equals, hashCode and toString cover every field, so
 * changing a path after the object is stored in a hash set or map changes its hash.
 */
package app.sticker2;

import kotlin.jvm.internal.Intrinsics;

import format.StringFormatter;

public final class CustomSticker {
    public final String uuid;

    public final String templateUuid;

    public String imagePath;

    public String originImagePath;

    public String targetImagePath;

    public final int templateWidth;

    public final int templateHeight;

    public final String md5;

    public final String type;

    public final String mediaId;

    public final long updateTime;

    public final boolean isVipResource;

    public final int order;

    public CustomSticker(
            String uuid,
            String templateUuid,
            String imagePath,
            String originImagePath,
            String targetImagePath,
            int templateWidth,
            int templateHeight,
            String md5,
            String type,
            String mediaId,
            long updateTime,
            boolean isVipResource,
            int order) {
        super();
        // Only these three are checked; they match the columns that CustomStickerAdapter binds
        // with bindString and no null branch. The other reference fields may be null.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        this.uuid = uuid;
        this.templateUuid = templateUuid;
        this.imagePath = imagePath;
        this.originImagePath = originImagePath;
        this.targetImagePath = targetImagePath;
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.md5 = md5;
        this.type = type;
        this.mediaId = mediaId;
        this.updateTime = updateTime;
        this.isVipResource = isVipResource;
        this.order = order;
    }

    public CustomSticker(String uuid, String templateUuid, String imagePath, String originImagePath, String targetImagePath, int templateWidth, int templateHeight, String md5, String type, String mediaId, boolean isVipResource, int order, int defaultsMask) {
        // Each set bit replaces one argument with a default: 256 makes type "", 512 makes mediaId
        // "None", 2048 makes isVipResource false, and 4096 makes order 0. This constructor takes
        // no update time, so bit 1024 stamps the current time, and without that bit the time is 0.
        // Example: mask 1536 keeps type, sets mediaId to "None" and stamps the current time. A
        // null type passes the null check when bit 256 is set, and bits below 256 have no effect.
        this(uuid, templateUuid, imagePath, originImagePath, targetImagePath, templateWidth, templateHeight, md5, (defaultsMask & 256) != 0 ? "" : type, (defaultsMask & 512) != 0 ? "None" : mediaId, (defaultsMask & 1024) != 0 ? System.currentTimeMillis() : 0L, (defaultsMask & 2048) != 0 ? false : isVipResource, (defaultsMask & 4096) != 0 ? 0 : order);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomSticker)) {
            return false;
        }
        CustomSticker customSticker = (CustomSticker) other;
        // Intrinsics.areEqual treats two nulls as equal, so two stickers with the same null paths
        // compare equal.
        if (!Intrinsics.areEqual(this.uuid, customSticker.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateUuid, customSticker.templateUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, customSticker.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originImagePath, customSticker.originImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetImagePath, customSticker.targetImagePath)) {
            return false;
        }
        // Primitive fields are compared with != and reference fields with areEqual. The fields are
        // checked in declaration order, and the first difference returns false.
        if (this.templateWidth != customSticker.templateWidth) {
            return false;
        }
        if (this.templateHeight != customSticker.templateHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.md5, customSticker.md5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, customSticker.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaId, customSticker.mediaId)) {
            return false;
        }
        if (this.updateTime != customSticker.updateTime) {
            return false;
        }
        if (this.isVipResource != customSticker.isVipResource) {
            return false;
        }
        return this.order == customSticker.order;
    }

    @Override
    public int hashCode() {
        // A nullable string adds 0 when it is null. uuid is dereferenced without a check because
        // the main constructor already rejected null. The hash of order is added last, and every
        // field that equals compares takes part.
        return Integer.hashCode(this.order) + coil.fetch.d_2.a(this.isVipResource, StringFormatter.hashLong(this.updateTime, com.mbridge.msdk.dycreator.baseview.a_2.d(mediaId, com.mbridge.msdk.dycreator.baseview.a_2.d(type, (com.mbridge.msdk.dycreator.baseview.a_2.c(templateHeight, com.mbridge.msdk.dycreator.baseview.a_2.c(templateWidth, (((((uuid.hashCode() * 31) + (templateUuid == null ? 0 : templateUuid.hashCode())) * 31 + (imagePath == null ? 0 : imagePath.hashCode())) * 31 + (originImagePath == null ? 0 : originImagePath.hashCode())) * 31 + (targetImagePath == null ? 0 : targetImagePath.hashCode())) * 31, 31), 31) + (this.md5 != null ? this.md5.hashCode() : 0)) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Paths are read into locals before building. The text opens with "CustomSticker(uuid="
        // and the pieces follow the field declaration order.
        String imagePath = this.imagePath;
        String originImagePath = this.originImagePath;
        String targetImagePath = this.targetImagePath;
        StringBuilder sb = new StringBuilder("CustomSticker(uuid=");
        sb.append(this.uuid);
        sb.append(", templateUuid=");
        coil.fetch.d_2.y(sb, this.templateUuid, ", imagePath=", imagePath, ", originImagePath=");
        coil.fetch.d_2.y(sb, originImagePath, ", targetImagePath=", targetImagePath, ", templateWidth=");
        return StringFormatter.appendWithSuffix(sb.append(this.templateWidth).append(", templateHeight=").append(this.templateHeight)
                .append(", md5=").append(this.md5).append(", type=").append(this.type).append(", mediaId=").append(this.mediaId)
                .append(", updateTime=").append(this.updateTime).append(", isVipResource=").append(this.isVipResource)
                .append(", order="), this.order, ")");
    }
}
