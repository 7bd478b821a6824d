// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_common.zza), which no
// registry here serves: the Handler ML Kit's task executor posts to, on the given looper.
package com.google.android.gms.internal.mlkit_common;

import android.os.Handler;
import android.os.Looper;

public class zza extends Handler {
    public zza(Looper looper) {
        super(looper);
    }
}
