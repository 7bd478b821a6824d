/*
 * Common base type for the music screen states, such as MusicLoading and PlayMusicItem.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public abstract class MusicState {
    public MusicState() {
    }

}
