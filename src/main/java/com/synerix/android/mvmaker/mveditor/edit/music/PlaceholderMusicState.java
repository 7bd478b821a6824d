/*
 * A MusicState subtype that adds nothing but one shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class PlaceholderMusicState extends MusicState {

    public static final PlaceholderMusicState INSTANCE = new PlaceholderMusicState();
}
