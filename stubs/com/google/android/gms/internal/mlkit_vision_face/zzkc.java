// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzkc),
// which no registry here serves: builds a face detection usage event. The stand-in keeps what
// it is given; nothing is sent.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzkc {
    private zzjz type;
    private zzko options;
    private zzkr detectorOptions;

    public zzkc() {
    }

    /** The library kind (thin or thick). */
    public zzkc zze(zzjz type) {
        this.type = type;
        return this;
    }

    /** The detector options of the event. */
    public zzkc zzg(zzko options) {
        this.options = options;
        return this;
    }

    /** The detector options of the event, from the options builder. */
    public zzkc zzh(zzkr options) {
        this.detectorOptions = options;
        return this;
    }
}
