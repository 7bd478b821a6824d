/*
 * Immutable holder for an audio category name, a raw category name and a channel, compared, hashed
 * and printed by those three values.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;

public final class PlayerParams {
    public final String audioCategoryName;
    public final String channel;
    public final String rawCategoryName;

    public PlayerParams(String audioCategoryName, String rawCategoryName, String channel) {
        this.audioCategoryName = audioCategoryName;
        this.rawCategoryName = rawCategoryName;
        this.channel = channel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlayerParams)) return false;
        PlayerParams that = (PlayerParams) obj;
        // Intrinsics.areEqual is null-safe, so two instances with null fields in the same places
        // still compare equal.
        if (!Intrinsics.areEqual(audioCategoryName, that.audioCategoryName)) return false;
        if (!Intrinsics.areEqual(rawCategoryName, that.rawCategoryName)) return false;
        if (!Intrinsics.areEqual(channel, that.channel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences channel and audioCategoryName directly, so both must be
        // non-null before the object is hashed or used as a map key; the audio name's hash times
        // 31 is passed with the raw name to a_2.d.
        return channel.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(rawCategoryName, audioCategoryName.hashCode() * 31, 31);
    }

    public String toString() {
        return StringFormatter.appendAndClose(new StringBuilder("PlayerParams(audioCategoryName=").append(audioCategoryName).append(", rawCategoryName=").append(rawCategoryName).append(", channel="), channel, ")");
    }
}
