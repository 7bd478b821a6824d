package com.synerix.android.mvmaker.base;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.f0_2;

/**
 * Any failure sets AdGate.adState to false. The exception is otherwise ignored.
 */
public final class FailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        f0_2.m(exception, "it");
        AdGate.adState.i(Boolean.FALSE);
    }
}
