// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzmx),
// which no registry here serves: something that makes a usage event when it is logged.
package com.google.android.gms.internal.mlkit_vision_face;

public interface zzmx {
    zznc zza();
}
