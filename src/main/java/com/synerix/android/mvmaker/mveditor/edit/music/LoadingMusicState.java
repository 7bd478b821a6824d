/*
 * A MusicState subtype that adds nothing but one shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class LoadingMusicState extends MusicState {

    public static final LoadingMusicState INSTANCE = new LoadingMusicState();
}
