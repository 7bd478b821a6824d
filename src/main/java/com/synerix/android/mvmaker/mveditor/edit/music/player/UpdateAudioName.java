/*
 * PlayerEvent carrying a new display name, which PlayerStateCollector copies into the current
 * audio's custom name and the title view; equality and hashing use the name alone.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;

public final class UpdateAudioName extends PlayerEvent {
    public final String aliasName;

    public UpdateAudioName(String aliasName) {
        // Null is rejected here, so hashCode can dereference aliasName without a check.
        Intrinsics.checkNotNullParameter(aliasName, "aliasName");
        this.aliasName = aliasName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateAudioName)) return false;
        UpdateAudioName that = (UpdateAudioName) obj;
        if (!Intrinsics.areEqual(aliasName, that.aliasName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return aliasName.hashCode();
    }

    public String toString() {
        return StringFormatter.appendAndClose(new StringBuilder("UpdateAudioName(aliasName="), aliasName, ")");
    }
}
