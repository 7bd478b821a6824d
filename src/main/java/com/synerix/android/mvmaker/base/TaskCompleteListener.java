package com.synerix.android.mvmaker.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.f0_2;

/**
 * Both listeners go on the completed task, so whichever matches its outcome fires.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        f0_2.m(task, "it");
        BooleanCallback instance = BooleanCallback.instance;
        task.addOnSuccessListener(new SuccessDispatcher(instance, 0));
        task.addOnFailureListener(new FailureListener());
    }
}
