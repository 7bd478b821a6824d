package com.google.android.exoplayer2;

import android.view.SurfaceView;

/**
 * The program's short name for the ExoPlayer it keeps in fields (view models, fragments). Every
 * such player is a g0_2 made by s_2.a(), which hands on to a real ExoPlayer; as a Player it
 * answers the whole Player API. The short members that callers use through this type are the
 * ones g0_2 and e_2 write (see there): B prepare, D removeListener, J setPlayWhenReady,
 * L setVideoSurfaceView, N stop, t getPlayWhenReady, d pause, e play, f seekTo.
 */
public interface t_2 extends Player {
    void B();

    void D(Player.Listener listener);

    void J(boolean playWhenReady);

    void L(SurfaceView surfaceView);

    void N();

    boolean t();

    void d();

    void e();

    void f(long positionMs);
}
