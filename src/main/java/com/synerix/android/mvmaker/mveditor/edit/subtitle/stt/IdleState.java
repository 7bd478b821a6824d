/*
 * Singleton SttState for the idle step; equality is by type, with a fixed hash and the name Idle.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

public final class IdleState extends SttState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdleState;
    }

    @Override
    public final int hashCode() {
        return 1207342695;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
