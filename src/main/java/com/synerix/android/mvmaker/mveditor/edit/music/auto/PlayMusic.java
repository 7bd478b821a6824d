/*
 * Music action asking to play one audio item, with equality delegated to that item's equals.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import kotlin.jvm.internal.Intrinsics;

public final class PlayMusic extends MusicAction {
    public final AudioItemComponent music;

    public PlayMusic(AudioItemComponent music) {
        this.music = music;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayMusic)) {
            return false;
        }
        PlayMusic audioItemComponent = (PlayMusic) obj;
        if (!Intrinsics.areEqual(this.music, audioItemComponent.music)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes by the item alone, so equal actions hash alike; the item must be non-null for
        // this call.
        return this.music.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Play(music=...) using the item's toString.
        return "Play(music=" + this.music + ")";
    }
}
