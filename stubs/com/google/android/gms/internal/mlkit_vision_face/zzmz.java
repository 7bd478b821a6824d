// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzmz),
// which no registry here serves: the usage logger of the face detection library. The stand-in
// sends nothing anywhere.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzmz {
    private final String library;

    zzmz(String library) {
        this.library = library;
    }

    /** Logs one event under {@code name}; nothing is sent. */
    public void zzg(zznc event, zzkb name) {
    }
}
