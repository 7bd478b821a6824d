package com.synerix.android.mvmaker.mveditor.export;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashHelper;

/**
 * Export options passed across components as a Parcelable. equals, hashCode and toString cover all
 * ten fields.
 */
public final class ExportParam implements Parcelable {
    public final static ExportParamCreator CREATOR = new ExportParamCreator();

    /** The options an export starts with (see ExportParamCreator.defaultParam). */
    public static ExportParam defaultParam() {
        return ExportParamCreator.defaultParam();
    }

    public final boolean keepPlaceholder;
    public final boolean exportTemplate;
    public final boolean clipVideos;
    public final boolean mergeClip;
    public final boolean exportUniversal;
    public final boolean exportGif;
    public final boolean removeWatermark;
    /**
     * isProExport and the GIF times are mutable. Changing them after the object is used as a hash
     * key changes its hashCode.
     */
    public boolean isProExport;
    public long gifStartTimeUs;
    public long gifEndTimeUs;

    /**
     * Each set mask bit replaces its argument with a default. Bit 32 gives exportGif false, bit 64
     * gives start 0, bit 128 gives end 0, and bit 512 gives removeWatermark true. isProExport is
     * always false here, whatever the mask. Example: mask 448 zeroes both GIF times and keeps
     * exportGif and removeWatermark as passed.
     */
    /** The form without removeWatermark (the template export dialog's call): the watermark default, true, applies. */
    public ExportParam(boolean keepPlaceholder, boolean exportTemplate, boolean clipVideos, boolean mergeClip,
            boolean exportUniversal, boolean exportGif, long gifStartTimeUs, long gifEndTimeUs) {
        this(keepPlaceholder, exportTemplate, clipVideos, mergeClip, exportUniversal, exportGif, gifStartTimeUs,
                gifEndTimeUs, false, 512);
    }

    public ExportParam(boolean keepPlaceholder, boolean exportTemplate, boolean clipVideos, boolean mergeClip,
            boolean exportUniversal, boolean exportGif, long gifStartTimeUs, long gifEndTimeUs, boolean removeWatermark,
            int mask) {
        this(keepPlaceholder, exportTemplate, clipVideos, mergeClip, exportUniversal,
                (mask & 32) != 0 ? false : exportGif,
                (mask & 64) != 0 ? 0L : gifStartTimeUs,
                (mask & 128) != 0 ? 0L : gifEndTimeUs,
                false,
                (mask & 512) != 0 ? true : removeWatermark);
    }

    public ExportParam(boolean keepPlaceholder, boolean exportTemplate, boolean clipVideos, boolean mergeClip,
            boolean exportUniversal, boolean exportGif, long gifStartTimeUs, long gifEndTimeUs, boolean isProExport,
            boolean removeWatermark) {
        this.keepPlaceholder = keepPlaceholder;
        this.exportTemplate = exportTemplate;
        this.clipVideos = clipVideos;
        this.mergeClip = mergeClip;
        this.exportUniversal = exportUniversal;
        this.exportGif = exportGif;
        this.gifStartTimeUs = gifStartTimeUs;
        this.gifEndTimeUs = gifEndTimeUs;
        this.isProExport = isProExport;
        this.removeWatermark = removeWatermark;
    }

    /**
     * The result page's two offers for an export that kept pro features it had not unlocked (they
     * were taken out of the exported video): the "restore VIP features" tips and the trial banner.
     * Both follow isProExport.
     */
    public boolean getShowRestoreVip() {
        return isProExport;
    }

    /**
     * Whether the export changes the project (its unlocked pro features are taken out first), so
     * the export page keeps a snapshot to restore it: follows isProExport.
     */
    public boolean getSaveState() {
        return isProExport;
    }

    public boolean isTrialBanner() {
        return isProExport;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match createFromParcel field for field. Any reorder or insertion must
     * change both sides together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte(this.keepPlaceholder ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.exportTemplate ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.clipVideos ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mergeClip ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.exportUniversal ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.exportGif ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.gifStartTimeUs);
        parcel.writeLong(this.gifEndTimeUs);
        parcel.writeByte(this.isProExport ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.removeWatermark ? (byte) 1 : (byte) 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportParam)) {
            return false;
        }
        ExportParam that = (ExportParam) other;
        if (this.keepPlaceholder != that.keepPlaceholder) {
            return false;
        }
        if (this.exportTemplate != that.exportTemplate) {
            return false;
        }
        if (this.clipVideos != that.clipVideos) {
            return false;
        }
        if (this.mergeClip != that.mergeClip) {
            return false;
        }
        if (this.exportUniversal != that.exportUniversal) {
            return false;
        }
        if (this.exportGif != that.exportGif) {
            return false;
        }
        if (this.gifStartTimeUs != that.gifStartTimeUs) {
            return false;
        }
        if (this.gifEndTimeUs != that.gifEndTimeUs) {
            return false;
        }
        if (this.isProExport != that.isProExport) {
            return false;
        }
        return this.removeWatermark == that.removeWatermark;
    }

    /**
     * Multiply-by-31 chain over the fields in declaration order. The last field is added without a
     * further multiply.
     */
    public int hashCode() {
        int result = Boolean.hashCode(this.keepPlaceholder) * 31;
        int result2 = coil.fetch.d_2.a(this.exportTemplate, result, 31);
        int result3 = coil.fetch.d_2.a(this.clipVideos, result2, 31);
        int result4 = coil.fetch.d_2.a(this.mergeClip, result3, 31);
        int result5 = coil.fetch.d_2.a(this.exportUniversal, result4, 31);
        int result6 = coil.fetch.d_2.a(this.exportGif, result5, 31);
        int result7 = HashHelper.combineLong(this.gifStartTimeUs, result6, 31);
        int result8 = HashHelper.combineLong(this.gifEndTimeUs, result7, 31);
        int result9 = coil.fetch.d_2.a(this.isProExport, result8, 31);
        return Boolean.hashCode(this.removeWatermark) + result9;
    }

    public String toString() {
        long gifStartTimeUs = this.gifStartTimeUs;
        long gifEndTimeUs = this.gifEndTimeUs;
        boolean isProExport = this.isProExport;
        StringBuilder builder = new StringBuilder("ExportParam(keepPlaceholder=");
        builder.append(this.keepPlaceholder);
        builder.append(", exportTemplate=");
        builder.append(this.exportTemplate);
        builder.append(", clipVideos=");
        builder.append(this.clipVideos);
        builder.append(", mergeClip=");
        builder.append(this.mergeClip);
        builder.append(", exportUniversal=");
        builder.append(this.exportUniversal);
        builder.append(", exportGif=");
        builder.append(this.exportGif);
        builder.append(", gifStartTimeUs=");
        builder.append(gifStartTimeUs);
        coil.fetch.d_2.x(builder, ", gifEndTimeUs=", gifEndTimeUs, ", isProExport=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(builder.append(isProExport).append(", removeWatermark="), this.removeWatermark, ")");
    }

    /** The start of the exported range in microseconds (gifStartTimeUs), as the GIF and trim exports name it. */
    public long getTrimStartUs() {
        return gifStartTimeUs;
    }

    /** The end of the exported range in microseconds (gifEndTimeUs), as the GIF and trim exports name it. */
    public long getTrimEndUs() {
        return gifEndTimeUs;
    }

    /** The GIF range start (µs), as the export report reads it. */
    public long getStart() {
        return gifStartTimeUs;
    }

    /** The GIF range end (µs), as the export report reads it. */
    public long getEnd() {
        return gifEndTimeUs;
    }
}
