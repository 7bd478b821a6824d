/*
 * Auto-music action that carries a clip index and compares by that index alone, so two AddClip(3)
 * objects are equal and hash alike.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import strings.StringFormatter;

public final class AddClip extends AutoMusicAction {
    public final int index;

    public AddClip(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddClip)) {
            return false;
        }
        AddClip addClip = (AddClip) other;
        return this.index == addClip.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // Renders as AddClip(index=N), for example AddClip(index=2).
        return StringFormatter.build(new StringBuilder("AddClip(index="), this.index, ")");
    }
}
