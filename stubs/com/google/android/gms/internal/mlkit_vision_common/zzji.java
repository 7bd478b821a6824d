// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_common.zzji),
// which no registry here serves: a named trace section around a detector task. The stand-in
// traces nothing; it keeps only its name and whether it is open.
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.Closeable;

public class zzji implements Closeable {
    private final String name;
    private boolean open;

    private zzji(String name) {
        this.name = name;
    }

    /** A trace section named {@code name}, not yet started. */
    public static zzji zze(String name) {
        return new zzji(name);
    }

    /** Starts the section. */
    public void zzb() {
        open = true;
    }

    @Override
    public void close() {
        open = false;
    }
}
