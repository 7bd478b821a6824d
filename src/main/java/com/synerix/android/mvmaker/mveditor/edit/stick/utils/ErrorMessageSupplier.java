/*
 * Wraps an exception as a Block0 for error logging. invoke returns the exception's message, and
 * kind 0, 1 or any other value gives that same result.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils;

import functions.Block0;

public final class ErrorMessageSupplier implements Block0 {
    public final int kind;
    public final Exception exception;

    public ErrorMessageSupplier(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return exception.getMessage();
            case 1:
                return exception.getMessage();
            default:
                return exception.getMessage();
        }
    }
}
