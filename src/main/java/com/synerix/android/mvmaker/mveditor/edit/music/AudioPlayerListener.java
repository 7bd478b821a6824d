package com.synerix.android.mvmaker.mveditor.edit.music;

public interface AudioPlayerListener {
    void onError(String message);

    void onStateChanged(int state);

    void onPlayingChanged(boolean isPlaying);

    void onPositionChanged(long pos);

    void onCompletion();

    void onPrepared();

    void onReset();
}
