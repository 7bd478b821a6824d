/*
 * BoardState for a failure, holding a non-null message. equals and hashCode use only msg, so two
 * failures with the same text are equal. toString gives "Failed(msg=timeout)" for msg "timeout".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import kotlin.jvm.internal.Intrinsics;

import strings.StringFormatter;

public final class VfxFailedState extends BoardState {
    public final String msg;

    public VfxFailedState(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.msg = msg;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof VfxFailedState ? Intrinsics.areEqual(this.msg, ((VfxFailedState)other).msg) : false;
    }

    @Override
    public final int hashCode() {
        return this.msg.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Failed(msg="), this.msg, ")");
    }
}
