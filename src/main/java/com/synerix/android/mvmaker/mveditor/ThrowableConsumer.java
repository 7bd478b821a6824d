package com.synerix.android.mvmaker.mveditor;

import callback.ObjectConsumer;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;

public final class ThrowableConsumer implements ObjectConsumer {

    @Override
    public final void accept(Object t) {
        // An argument that is not a Throwable throws ClassCastException. It goes to Intrinsics.checkNotNull first,
        // then to ErrorReporter.
        Throwable throwable = (Throwable) t;
        Intrinsics.checkNotNull(throwable);
        ErrorReporter.report(throwable);
    }
}
