/*
 * Immutable value for one recording result: the file path, the length, the start position in ms
 * and a cancel flag. equals and hashCode both cover all four fields, so two results match only
 * when every field matches.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

import kotlin.jvm.internal.Intrinsics;
import helper.StringFormatter;

public final class VoiceResultParam {
    public final String path;
    public final long durationMs;
    public final long startTimeMs;
    public final boolean cancel;

    /**
     * The parameter order is duration, path, cancel, start time, which differs from the field
     * order, so check argument positions at call sites.
     */
    public VoiceResultParam(long durationMs, String path, boolean cancel, long startTimeMs) {
        this.path = path;
        this.durationMs = durationMs;
        this.startTimeMs = startTimeMs;
        this.cancel = cancel;
    }

    /** The recorded file's path (the name the recorder cleanup reads). */
    public final String getFilePath() {
        return path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceResultParam)) {
            return false;
        }
        VoiceResultParam voiceResultParam = (VoiceResultParam) obj;
        // Paths are compared with equals, and two null paths count as equal.
        if (!Intrinsics.areEqual(this.path, voiceResultParam.path)) {
            return false;
        }
        if (this.durationMs != voiceResultParam.durationMs) {
            return false;
        }
        if (this.startTimeMs != voiceResultParam.startTimeMs) {
            return false;
        }
        return this.cancel == voiceResultParam.cancel;
    }

    @Override
    public final int hashCode() {
        // The path hash times 31 is folded with both longs through hashLong, then the cancel hash
        // is added; path must be non-null here.
        return Boolean.hashCode(this.cancel) + StringFormatter.hashLong(this.startTimeMs, StringFormatter.hashLong(this.durationMs, this.path.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds a string of the form VoiceResultParam(path=..., durationMs=..., startTimeMs=...,
        // cancel=...).
        StringBuilder sb2 = new StringBuilder("VoiceResultParam(path=");
        sb2.append(this.path);
        sb2.append(", durationMs=");
        sb2.append(this.durationMs);
        sb2.append(", startTimeMs=");
        sb2.append(this.startTimeMs);
        sb2.append(", cancel=");
        return com.mbridge.msdk.dycreator.baseview.a_2.p(sb2, this.cancel, ")");
    }
}
