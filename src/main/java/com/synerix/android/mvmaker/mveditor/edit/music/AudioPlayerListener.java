package com.synerix.android.mvmaker.mveditor.edit.music;

public interface AudioPlayerListener {
    void onError(String message);

    void onStateChanged(int state);

    void onPlayingChanged(boolean isPlaying);

    void onPositionChanged(long pos);

    void onCompletion();

    void onPrepared();

    void onReset();

    /** Playback paused by the user: playing is now false. */
    default void onPaused() {
        onPlayingChanged(false);
    }

    /** Playback stopped (the song is left): the listener resets. */
    default void onStopped() {
        onReset();
    }

    /** Playback (re)started; resumed = it continues from where it paused. */
    default void onPlayStarted(boolean resumed) {
        onPlayingChanged(true);
    }
}
