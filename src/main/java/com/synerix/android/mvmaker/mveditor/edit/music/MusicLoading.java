/*
 * Stateless music state with one shared instance; compared by identity.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

public final class MusicLoading extends MusicState {
	public static final MusicLoading instance = new MusicLoading();
    
}
