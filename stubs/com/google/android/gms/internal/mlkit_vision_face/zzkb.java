// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzkb),
// which no registry here serves: the name of a usage event.
package com.google.android.gms.internal.mlkit_vision_face;

public enum zzkb {
    ON_DEVICE_FACE_CREATE
}
