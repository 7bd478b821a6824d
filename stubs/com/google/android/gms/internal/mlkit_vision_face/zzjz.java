// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzjz),
// which no registry here serves: the kind of face detection library in a usage event.
package com.google.android.gms.internal.mlkit_vision_face;

public enum zzjz {
    TYPE_THIN,
    TYPE_THICK
}
