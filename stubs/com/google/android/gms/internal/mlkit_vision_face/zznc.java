// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zznc),
// which no registry here serves: a usage event ready to log, made from its builder.
package com.google.android.gms.internal.mlkit_vision_face;

public class zznc {
    private final zzkc event;
    private final int count;

    private zznc(zzkc event, int count) {
        this.event = event;
        this.count = count;
    }

    public static zznc zzd(zzkc event) {
        return new zznc(event, 1);
    }

    public static zznc zze(zzkc event, int count) {
        return new zznc(event, count);
    }
}
