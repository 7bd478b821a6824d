package com.synerix.android.mvmaker.mveditor.edit.music.player;

import com.google.common.collect.f0_2;

import text.StringFormatter;

/**
 * Category and channel values passed to the player screen.
 */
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
        // All three fields take part in equality.
        if (!f0_2.f(audioCategoryName, that.audioCategoryName)) return false;
        if (!f0_2.f(rawCategoryName, that.rawCategoryName)) return false;
        if (!f0_2.f(channel, that.channel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // audioCategoryName and channel must be non-null here, because hashCode is called on them
        // directly.
        return channel.hashCode() + com.mbridge.msdk.dycreator.baseview.a_2.d(rawCategoryName, audioCategoryName.hashCode() * 31, 31);
    }

    public String toString() {
        return StringFormatter.appendAndClose(new StringBuilder("PlayerParams(audioCategoryName=").append(audioCategoryName).append(", rawCategoryName=").append(rawCategoryName).append(", channel="), channel, ")");
    }
}
