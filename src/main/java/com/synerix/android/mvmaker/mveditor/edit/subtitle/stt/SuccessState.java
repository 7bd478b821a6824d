/*
 * Singleton SttState for the success step; equality is by type, with a fixed hash and the name
 * Success.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public final class SuccessState extends SttState {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SuccessState;
    }

    @Override
    public final int hashCode() {
        return -1641350000;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
