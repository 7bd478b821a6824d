// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_common.zzkc),
// which no registry here serves: the usage logger of an ML Kit library, by name. The stand-in
// sends nothing anywhere.
package com.google.android.gms.internal.mlkit_vision_common;

public class zzkc {
    private final String library;

    private zzkc(String library) {
        this.library = library;
    }

    /** The logger for the ML Kit library {@code library}. */
    public static zzkc zzb(String library) {
        return new zzkc(library);
    }
}
