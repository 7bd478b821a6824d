/*
 * Holds one compressed copy of a source media file: its source and output paths, update time,
 * optional md5, type, VIP flag and trim window in milliseconds. Instances compare field by field,
 * and hashCode combines the same fields, so equal beans give equal hashes.
 * MediaCompressDeleteOrUpdateAdapter binds these fields to the MediaCompressV2 columns and uses
 * sourceId as the row key.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress;

import kotlin.jvm.internal.Intrinsics;

import format.StringFormatter;

public final class MediaCompressBean {
    /**
     * The row key: the delete and update statements both match rows by this value.
     */
    public final int sourceId;
    public final String sourcePath;
    public final String compressPath;
    public final long updateTime;
    /**
     * The only field that may be null; the primary constructor checks sourcePath, compressPath and
     * type.
     */
    public final String md5;
    public final String type;
    public final boolean isVip;
    public final long trimStartMs;
    public final long trimDurationMs;

    public MediaCompressBean(int sourceId, String sourcePath, String compressPath, long updateTime, String md5, String type, boolean isVip, long trimStartMs, long trimDurationMs) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(compressPath, "compressPath");
        Intrinsics.checkNotNullParameter(type, "type");
        this.sourceId = sourceId;
        this.sourcePath = sourcePath;
        this.compressPath = compressPath;
        this.updateTime = updateTime;
        this.md5 = md5;
        this.type = type;
        this.isVip = isVip;
        this.trimStartMs = trimStartMs;
        this.trimDurationMs = trimDurationMs;
    }

    // Bits of defaultsMask select which arguments fall back to their default values.
    public MediaCompressBean(int sourceId, String sourcePath, String compressPath, String type, long trimStartMs, long trimDurationMs, int defaultsMask) {
        // md5 is always null and isVip always false here. Bit 8 sets updateTime to the current
        // time (otherwise 0), 0x20 sets type to "Video", 0x80 sets trimStartMs to 0 and 0x100 sets
        // trimDurationMs to 0. Example: mask 0x1A8 (8+0x20+0x80+0x100) gives now, "Video", 0, 0.
        // type may be null only when 0x20 is set, because the primary constructor throws on a null
        // type.
        this(sourceId, sourcePath, compressPath, (defaultsMask & 8) != 0 ? System.currentTimeMillis() : 0L, null,
                (defaultsMask & 0x20) != 0 ? "Video" : type, false,
                (defaultsMask & 0x80) != 0 ? 0L : trimStartMs, (defaultsMask & 0x100) != 0 ? 0L : trimDurationMs);
    }

    /**
     * All nine fields must match; md5 is compared with Intrinsics.areEqual, so two null values are
     * equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaCompressBean)) {
            return false;
        }
        MediaCompressBean mediaCompressBean = (MediaCompressBean)object;
        if (this.sourceId != mediaCompressBean.sourceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourcePath, mediaCompressBean.sourcePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compressPath, mediaCompressBean.compressPath)) {
            return false;
        }
        if (this.updateTime != mediaCompressBean.updateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.md5, mediaCompressBean.md5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, mediaCompressBean.type)) {
            return false;
        }
        if (this.isVip != mediaCompressBean.isVip) {
            return false;
        }
        if (this.trimStartMs != mediaCompressBean.trimStartMs) {
            return false;
        }
        return this.trimDurationMs == mediaCompressBean.trimDurationMs;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order that equals compares them, and each step passes
        // 31 as the multiplier; a null md5 adds 0.
        int result = Integer.hashCode(this.sourceId);
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.compressPath, com.mbridge.msdk.dycreator.baseview.a_2.d(this.sourcePath, result * 31, 31), 31);
        long value = this.updateTime;
        result = StringFormatter.combineHash(value, result, 31);
        String md5Value = this.md5;
        result = com.mbridge.msdk.dycreator.baseview.a_2.d(this.type, (result + (md5Value == null ? 0 : md5Value.hashCode())) * 31, 31);
        boolean vip = this.isVip;
        result = coil.fetch.d_2.a(vip, result, 31);
        long trimStart = this.trimStartMs;
        result = StringFormatter.combineHash(trimStart, result, 31);
        value = this.trimDurationMs;
        return Long.hashCode(value) + result;
    }

    @Override
    public final String toString() {
        // Gives the fields in declaration order; StringFormatter.appendTail adds the last field
        // and the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder("MediaCompressBean(sourceId=");
        stringBuilder.append(this.sourceId);
        stringBuilder.append(", sourcePath=");
        stringBuilder.append(this.sourcePath);
        stringBuilder.append(", compressPath=");
        stringBuilder.append(this.compressPath);
        stringBuilder.append(", updateTime=");
        stringBuilder.append(this.updateTime);
        stringBuilder.append(", md5=");
        stringBuilder.append(this.md5);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", isVip=");
        stringBuilder.append(this.isVip);
        stringBuilder.append(", trimStartMs=");
        stringBuilder.append(this.trimStartMs);
        stringBuilder.append(", trimDurationMs=");
        return StringFormatter.appendTail(stringBuilder, this.trimDurationMs, ")");
    }

    /** Where the compressed file starts in its source (trimStartMs), for the compressor's trim points. */
    public final long getClipStartMs() {
        return trimStartMs;
    }
}
