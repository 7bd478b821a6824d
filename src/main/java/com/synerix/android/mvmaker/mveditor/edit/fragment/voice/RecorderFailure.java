/*
 * Failure outcome of a recording, holding a message and the causing error, both stored unchecked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

public final class RecorderFailure extends RecorderResult {
    public final Throwable error;
    public final String message;

    public RecorderFailure(String message, Throwable error) {
        this.error = error;
        this.message = message;
    }
}
