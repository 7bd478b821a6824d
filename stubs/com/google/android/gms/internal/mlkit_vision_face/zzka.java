// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_vision_face.zzka),
// which no registry here serves: face detector options as a usage event records them.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzka {
}
