// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_common.zzke),
// which no registry here serves: logs the size and format of an input image to ML Kit's usage
// statistics. The stand-in logs nothing.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzke {
    private zzke() {
    }

    public static void zza(zzkc logger, int format, int source, long startTimeMs, int height,
            int width, int byteCount, int rotation) {
    }
}
