// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzko),
// which no registry here serves: builds the options part of a face detection usage event.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzko {
    private Object options;

    public zzko() {
    }

    /** The detector options, in their logged form. */
    public zzko zze(Object options) {
        this.options = options;
        return this;
    }

    /** The built options. */
    public zzko zzi() {
        return this;
    }
}
