/*
 * When a task completes, attaches listeners to it. Success hands the result to
 * BooleanCallback.instance through a kind-0 SuccessDispatcher, and failure passes false to
 * AdGate.adState.
 */
package com.synerix.android.mvmaker.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        BooleanCallback instance = BooleanCallback.instance;
        // Kind 0 casts its target to Function1, so BooleanCallback.instance must be one.
        task.addOnSuccessListener(new SuccessDispatcher(instance, 0));
        task.addOnFailureListener(new FailureListener());
    }
}
