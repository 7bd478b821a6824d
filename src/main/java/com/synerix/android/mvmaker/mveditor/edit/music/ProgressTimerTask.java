/*
 * A timer task that, while the AudioPlayer holds a non-null player, posts empty message 0 to its
 * handler, so the work runs on the handler's thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final AudioPlayer player;

    public ProgressTimerTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        AudioPlayer player = this.player;
        if (player.player != null) {
            player.handler.sendEmptyMessage(0);
        }
    }
}
