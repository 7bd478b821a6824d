/*
 * Holds one animated image entry: id, pixel size, display and download URLs, an md5 string and a
 * VIP flag. md5 is the only field that can be reassigned, and it takes part in equals and
 * hashCode. An instance must therefore not have md5 changed while it sits in a hash set or serves
 * as a map key. StickerInfoBean compares and hashes its entry through these methods.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

public final class GiphyBean {
    public final String id;
    public final int width;
    public final int height;
    public final String displayUrl;
    public final String downloadUrl;
    public String md5;
    public final boolean isVipResource;

    /**
     * Argument order differs from field order: width comes after downloadUrl, md5 before height.
     * Positional calls must follow this signature, or width, height and md5 end up in the wrong
     * slots. Only id is null-checked; both URLs and md5 may be null.
     */
    public GiphyBean(String id, String displayUrl, String downloadUrl, int width, String md5, int height, boolean isVipResource) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.width = width;
        this.height = height;
        this.displayUrl = displayUrl;
        this.downloadUrl = downloadUrl;
        this.md5 = md5;
        this.isVipResource = isVipResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiphyBean)) {
            return false;
        }
        GiphyBean giphyBean = (GiphyBean) obj;
        // Every field must match, including the mutable md5. Nullable strings compare through
        // Intrinsics.areEqual, so two null URLs count as equal.
        return Intrinsics.areEqual(this.id, giphyBean.id) &&
                this.width == giphyBean.width &&
                this.height == giphyBean.height &&
                Intrinsics.areEqual(this.displayUrl, giphyBean.displayUrl) &&
                Intrinsics.areEqual(this.downloadUrl, giphyBean.downloadUrl) &&
                Intrinsics.areEqual(this.md5, giphyBean.md5) &&
                this.isVipResource == giphyBean.isVipResource;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() cannot hit null, because the constructor rejects a null id.
        int result = this.id.hashCode() * 31;
        result = com.mbridge.msdk.dycreator.baseview.a_2.c(this.width, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.c(this.height, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.displayUrl, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.downloadUrl, result, 31);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.md5, result, 31);
        return Boolean.hashCode(this.isVipResource) + result;
    }

    @Override
    public final String toString() {
        String str = this.md5;
        // The text begins ActivityGiphyBean(id=..., width=..., height=..., displayUrl=...,
        // downloadUrl=...; the remaining fields follow in the d_2.y call.
        StringBuilder sb = new StringBuilder("ActivityGiphyBean(id=");
        sb.append(this.id);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", displayUrl=");
        sb.append(this.displayUrl);
        sb.append(", downloadUrl=");
        coil.fetch.d_2.y(sb, this.downloadUrl, ", md5=", str, ", isVipResource=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(sb, this.isVipResource, ")");
    }
}
