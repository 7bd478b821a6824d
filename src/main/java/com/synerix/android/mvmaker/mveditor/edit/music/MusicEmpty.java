/*
 * Stateless music state with one shared instance; compared by identity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class MusicEmpty extends MusicState {
	public static final MusicEmpty instance = new MusicEmpty();
    
}
