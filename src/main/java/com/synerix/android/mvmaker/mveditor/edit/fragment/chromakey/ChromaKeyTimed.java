/*
 * ChromaKeyState subtype holding one timestamp, fixed at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

public final class ChromaKeyTimed extends ChromaKeyState {
    public final long timestamp;

    public ChromaKeyTimed(long timestamp) {
        this.timestamp = timestamp;
    }
}
