/*
 * Cancel outcome of a recording, with no state, shared through INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voice;

public final class RecorderCancel extends RecorderResult {
    public static final RecorderCancel INSTANCE = new RecorderCancel();
}
