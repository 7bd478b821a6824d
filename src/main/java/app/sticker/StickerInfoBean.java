/*
 * Wraps a sticker type and an optional GiphyBean under a random UUID string id assigned at
 * construction. The id takes part in equals and hashCode. Two instances built from identical
 * arguments therefore compare unequal, since each gets its own id.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class StickerInfoBean {
    public final String id;
    public final String stickerType;
    public final GiphyBean infoBean;

    public StickerInfoBean(String stickerType, GiphyBean infoBean) {
        String generateRandomId = UUID.randomUUID().toString();
        // Asserts that UUID.toString did not return null before the id is stored.
        Intrinsics.checkNotNullExpressionValue(generateRandomId, "toString(...)");
        Intrinsics.checkNotNullParameter(stickerType, "stickerType");
        this.id = generateRandomId;
        this.stickerType = stickerType;
        this.infoBean = infoBean;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerInfoBean)) {
            return false;
        }
        StickerInfoBean stickerInfoBean = (StickerInfoBean) obj;
        // infoBean equality defers to GiphyBean.equals, so every field of the wrapped entry
        // counts.
        return Intrinsics.areEqual(this.id, stickerInfoBean.id) &&
                Intrinsics.areEqual(this.stickerType, stickerInfoBean.stickerType) &&
                Intrinsics.areEqual(this.infoBean, stickerInfoBean.infoBean);
    }

    @Override
    public final int hashCode() {
        // id is never null, since it always comes from UUID.randomUUID().toString().
        int result = this.id.hashCode() * 31;
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.stickerType, result, 31);
        // A null infoBean contributes 0 to the hash.
        return (this.infoBean == null ? 0 : this.infoBean.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "StickerInfoBean(id=" + this.id + ", stickerType=" + this.stickerType + ", infoBean=" + this.infoBean + ")";
    }
}
