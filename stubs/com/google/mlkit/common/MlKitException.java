// Stand-in for ML Kit's MlKitException (com.google.mlkit.common), which no registry here
// serves: the checked error of ML Kit tasks, with the error code it is given.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /** Wraps an unexpected failure (code 13, INTERNAL, as ML Kit's own wrapping uses). */
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 13;
    }
}
