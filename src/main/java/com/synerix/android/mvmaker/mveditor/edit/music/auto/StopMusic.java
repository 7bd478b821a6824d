/*
 * Music action with no data, used through its single shared instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

public final class StopMusic extends MusicAction {
    public static final StopMusic INSTANCE = new StopMusic();
}
