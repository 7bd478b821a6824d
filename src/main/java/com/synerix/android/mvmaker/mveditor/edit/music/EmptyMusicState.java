/*
 * A MusicState subtype that adds nothing but one shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class EmptyMusicState extends MusicState {
	
	public static final EmptyMusicState INSTANCE = new EmptyMusicState();

}
