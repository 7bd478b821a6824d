package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayerListener;

/**
 * The music player's main-thread handler: message 0 (sent by the progress timer every 50 ms) tells
 * the player's listener the current play position.
 */
public final class PlayerHandler extends Handler {

    private final AudioPlayer audioPlayer;

    public PlayerHandler(AudioPlayer audioPlayer) {
        super(Looper.getMainLooper());
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        com.google.android.exoplayer2.t_2 player = audioPlayer.player;
        AudioPlayerListener listener = audioPlayer.playCallback;
        if (player != null && listener != null) {
            listener.onPositionChanged(((com.google.android.exoplayer2.g0_2) player).o());
        }
    }
}
