// Stand-in for an ML Kit internal (com.google.android.gms.internal.mlkit_common.zzbc), which no
// registry here serves: the base of ML Kit's thread pool executor (mlkit.common.MlKitExecutor):
// an Executor that also hands out the pool behind it.
package com.google.android.gms.internal.mlkit_common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class zzbc implements Executor {
    /** The object behind this executor. */
    public abstract Object zza();

    /** The pool behind this executor. */
    public abstract ExecutorService zzb();
}
