package com.synerix.android.mvmaker.mveditor.edit.music;

/**
 * A music page state that AudioActivity's state collector (EventCollector branch 19) handles
 * by type; it carries nothing, so every dispatch uses the shared instance.
 */
public final class MusicLoaded extends MusicState {
    public static final MusicLoaded instance = new MusicLoaded();
}
