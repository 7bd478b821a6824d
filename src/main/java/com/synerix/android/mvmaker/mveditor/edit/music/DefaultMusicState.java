/*
 * A MusicState subtype that adds nothing but one shared INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class DefaultMusicState extends MusicState {
	
	public static final DefaultMusicState INSTANCE = new DefaultMusicState();

}
