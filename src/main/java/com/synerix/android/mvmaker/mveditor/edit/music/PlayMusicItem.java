/*
 * A music state asking to play one audio item with the given player parameters. Two such states
 * are equal only when both the item and the parameters are equal, and hashCode combines the same
 * two fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams;

public final class PlayMusicItem extends MusicState {
    public final AudioItemComponent item;
    public final PlayerParams playerParams;

    public PlayMusicItem(AudioItemComponent audioItem, PlayerParams params) {
        // Only the item is checked for null. The parameters are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItem, "item");
        item = audioItem;
        playerParams = params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PlayMusicItem)) {
            return false;
        }

        // The item is compared first, and the parameters are compared only when the items match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(item, ((PlayMusicItem)other).item)) {
            return false;
        }
        PlayerParams param = playerParams;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(param, ((PlayMusicItem)other).playerParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the parameters' hash plus 31 times the item's hash. For example, an item
        // hash of 2 and a params hash of 5 give 5 + 62 = 67.
        return playerParams.hashCode() + item.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Play(item=" + item + ", playerParams=" + playerParams + ')';
    }
}
