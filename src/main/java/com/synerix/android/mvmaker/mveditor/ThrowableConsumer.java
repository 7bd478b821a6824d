package com.synerix.android.mvmaker.mveditor;

import callback.ObjectConsumer;
import com.google.common.collect.f0_2;
import reporting.ErrorReporter;

public final class ThrowableConsumer implements ObjectConsumer {

    @Override
    public final void accept(Object t) {
        // An argument that is not a Throwable throws ClassCastException. It goes to f0_2.k first,
        // then to ErrorReporter.
        Throwable throwable = (Throwable) t;
        f0_2.k(throwable);
        ErrorReporter.report(throwable);
    }
}
