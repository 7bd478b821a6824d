package core;

import kotlin.Result;

/**
 * Reading the outcome of a kotlin.Result as the compiled code keeps it (the plain value on
 * success, a kotlin.Result.Failure holding the error otherwise, as kotlin.ResultKt.createFailure
 * makes it).
 */
public final class ResultExceptionHelper {

    private ResultExceptionHelper() {
    }

    /** The error of a failed outcome, or null when [result] is a plain value (Result.exceptionOrNull). */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
