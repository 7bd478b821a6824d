// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zznk),
// which no registry here serves: gives the usage logger of an ML Kit library, by name.
package com.google.android.gms.internal.mlkit_vision_face;

public final class zznk {
    private zznk() {
    }

    public static zzmz zzb(String library) {
        return new zzmz(library);
    }
}
