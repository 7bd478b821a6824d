/*
 * Immutable value describing the export choices for a template: whether a cover and a GIF were
 * selected, the GIF's start and end times in microseconds, and a clipVideos flag. equals, hashCode
 * and toString all cover the same five fields, so two instances built from the same arguments are
 * equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.export.template;

import helper.StringFormatter;

public final class TemplateExportStatus {
    /**
     * The only constructor sets this to true, so every instance has it true and it never tells two
     * instances apart in equals.
     */
    public final boolean clipVideos;
    public final boolean selectedCover;
    public final boolean selectedGif;
    public final long gifStartTimeUs;
    public final long gifEndTimeUs;

    /**
     * Times are stored as given; nothing checks that gifStartTimeUs is at most gifEndTimeUs, or
     * that they are set only when selectedGif is true.
     */
    public TemplateExportStatus(boolean selectedCover, boolean selectedGif, long gifStartTimeUs, long gifEndTimeUs) {
        this.selectedCover = selectedCover;
        this.selectedGif = selectedGif;
        this.gifStartTimeUs = gifStartTimeUs;
        this.gifEndTimeUs = gifEndTimeUs;
        this.clipVideos = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TemplateExportStatus)) {
            return false;
        }
        TemplateExportStatus other = (TemplateExportStatus) o;
        if (this.selectedCover != other.selectedCover) return false;
        if (this.selectedGif != other.selectedGif) return false;
        if (this.gifStartTimeUs != other.gifStartTimeUs) return false;
        if (this.gifEndTimeUs != other.gifEndTimeUs) return false;
        return this.clipVideos == other.clipVideos;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running result with a multiplier of 31, starting from
        // selectedCover and finishing by adding the hash of clipVideos.
        int result = Boolean.hashCode(this.selectedCover) * 31;
        result = coil.fetch.d_2.a(this.selectedGif, result, 31);
        result = StringFormatter.hashLong(this.gifStartTimeUs, result, 31);
        result = StringFormatter.hashLong(this.gifEndTimeUs, result, 31);
        return Boolean.hashCode(this.clipVideos) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TemplateExportStatus(selectedCover=");
        sb.append(this.selectedCover);
        sb.append(", selectedGif=");
        sb.append(this.selectedGif);
        sb.append(", gifStartTimeUs=");
        sb.append(this.gifStartTimeUs);
        sb.append(", gifEndTimeUs=");
        sb.append(this.gifEndTimeUs);
        sb.append(", clipVideos=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(sb, this.clipVideos, ")");
    }
}
