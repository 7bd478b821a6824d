/*
 * Music action wrapping one audio item and compared through that item's own equals, so wrappers of
 * equal items are equal. A null item is allowed and hashes to 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import kotlin.jvm.internal.Intrinsics;

public final class AddMusic extends MusicAction {
    public final AudioItemComponent music;

    public AddMusic(AudioItemComponent music) {
        this.music = music;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AddMusic)) return false;
        AddMusic audioItem = (AddMusic) obj;
        if (!Intrinsics.areEqual(this.music, audioItem.music)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        AudioItemComponent music = this.music;
        return music == null ? 0 : music.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Add(music=...) using the item's toString; a null item prints as null.
        return "Add(music=" + this.music + ")";
    }
}
