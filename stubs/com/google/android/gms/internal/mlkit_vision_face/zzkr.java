// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzkr),
// which no registry here serves: builds the options part of a face detection usage event from
// zzka options.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzkr {
    private zzka options;

    public zzkr() {
    }

    public zzkr zzb(zzka options) {
        this.options = options;
        return this;
    }

    /** The built options. */
    public zzkr zzc() {
        return this;
    }
}
