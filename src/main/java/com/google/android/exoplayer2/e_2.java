package com.google.android.exoplayer2;

/**
 * The program's short name for BasePlayer, as its player code calls it: a Player handing every
 * call on to the real player, with the short members a = clearMediaItems, b =
 * isCurrentMediaItemSeekable, c = isPlaying, d = pause, e = play, f(position) = seekTo(position);
 * the field a is the Timeline.Window the program reuses for window
 * look-ups.
 */
public abstract class e_2 extends ForwardingPlayer {
    public final Timeline.Window a = new Timeline.Window();

    protected e_2(Player player) {
        super(player);
    }

    public void a() {
        clearMediaItems();
    }

    public boolean b() {
        return isCurrentMediaItemSeekable();
    }

    public boolean c() {
        return isPlaying();
    }

    public void d() {
        pause();
    }

    public void e() {
        play();
    }

    public void f(long positionMs) {
        seekTo(positionMs);
    }
}
