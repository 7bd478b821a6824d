/*
 * On a failed task, passes false to AdGate.adState's i; TaskCompleteListener attaches it next to
 * the success path.
 */
package com.synerix.android.mvmaker.base;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        AdGate.adState.i(Boolean.FALSE);
    }
}
